// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), a plain one: the screen that picks messages to forward.
package com.netease.nim.uikit.business.session.activity;

import android.view.View;

import com.netease.nim.uikit.common.activity.UI;

public class MsgSelectActivity extends UI {
    /** Cancel. */
    public static void o(MsgSelectActivity activity, View view) {
        activity.finish();
    }

    /** Confirm the selection. */
    public static void r(MsgSelectActivity activity, View view) {
        activity.setResult(RESULT_OK);
        activity.finish();
    }
}
