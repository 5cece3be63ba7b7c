// Stand-in for the Jiaozi video player (cn.jzvd), a plain one: a view that plays nothing.
package cn.jzvd;

import android.content.Context;
import android.widget.FrameLayout;

public class Jzvd extends FrameLayout {
    public Jzvd(Context context) {
        super(context);
    }

    public long getCurrentPositionWhenPlaying() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public void onProgress(int progress, long position, long duration) {
    }

    /** The progress timer's task. */
    public static class b_2 {
        public final Jzvd this$0;

        public b_2(Jzvd player) {
            this.this$0 = player;
        }
    }
}
