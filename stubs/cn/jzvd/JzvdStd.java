// Stand-in for the Jiaozi video player (cn.jzvd), a plain one: a view that plays nothing.
package cn.jzvd;

import android.content.Context;

public class JzvdStd extends Jzvd {
    public JzvdStd(Context context) {
        super(context);
    }

    /** Hides the controls; this player draws none. */
    public static void c(JzvdStd player) {
    }
}
