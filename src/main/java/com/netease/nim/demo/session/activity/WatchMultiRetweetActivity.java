package com.netease.nim.demo.session.activity;

import android.view.View;

import com.netease.nim.uikit.common.activity.UI;

/** Shows a forwarded bundle of messages. */
public class WatchMultiRetweetActivity extends UI {
    /** Back. */
    public static void q(WatchMultiRetweetActivity activity, View view) {
        activity.finish();
    }
}
