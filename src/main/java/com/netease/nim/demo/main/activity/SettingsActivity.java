/*
 * IM settings screen. The logout button goes through a ClickDispatcher bound to this activity.
 * Logging out clears both sessions via LogoutHelper, opens the login screen and finishes this one.
 * showNetworkCheck reports a network check's result as a long toast.
 */
package com.netease.nim.demo.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.click.ClickDispatcher;

import com.netease.nim.demo.R;
import com.netease.nim.demo.login.LoginActivity;
import com.netease.nim.demo.login.LogoutHelper;
import com.netease.nim.uikit.common.activity.UI;

public class SettingsActivity extends UI {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_settings);
        findViewById(R.id.logout).setOnClickListener(new ClickDispatcher(this));
    }

    /** Log out: both sessions end and the login screen opens. */
    public static void onLogoutClick(SettingsActivity activity, View view) {
        // Sessions are cleared before the login screen starts, so that screen opens with no cached
        // account.
        LogoutHelper.logout();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    /** Shows the network check's result. */
    public static void showNetworkCheck(SettingsActivity activity, String id, int code, int loss, int rttMax, int rttMin, int rttAvg,
                         int deviation, String detail) {
        // Only code, loss and the average round-trip time are shown. For example, code 200, loss 0
        // and rttAvg 35 produce "code 200, loss 0, rtt 35ms".
        Toast.makeText(activity, "code " + code + ", loss " + loss + ", rtt " + rttAvg + "ms", Toast.LENGTH_LONG).show();
    }
}
