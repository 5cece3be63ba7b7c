/*
 * Screen for a forwarded bundle of messages. It inflates its layout and routes the back button
 * through a ClickDispatcher bound to this activity, and its static back handler finishes it.
 */
package com.netease.nim.demo.session.activity;

import android.os.Bundle;
import android.view.View;

import app.click.ClickDispatcher;

import com.netease.nim.demo.R;
import com.netease.nim.uikit.common.activity.UI;

/** Shows a forwarded bundle of messages. */
public class WatchMultiRetweetActivity extends UI {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_multi_retweet);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher(this));
    }

    /** Back. */
    public static void onBackClick(WatchMultiRetweetActivity activity, View view) {
        activity.finish();
    }
}
