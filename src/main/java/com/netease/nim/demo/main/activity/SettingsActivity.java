package com.netease.nim.demo.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.netease.nim.demo.login.LoginActivity;
import com.netease.nim.demo.login.LogoutHelper;
import com.netease.nim.uikit.common.activity.UI;

public class SettingsActivity extends UI {
    /** Log out: both sessions end and the login screen opens. */
    public static void p(SettingsActivity activity, View view) {
        LogoutHelper.logout();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    /** Shows the network check's result. */
    public static void q(SettingsActivity activity, String id, int code, int loss, int rttMax, int rttMin, int rttAvg,
                         int deviation, String detail) {
        Toast.makeText(activity, "code " + code + ", loss " + loss + ", rtt " + rttAvg + "ms", Toast.LENGTH_LONG).show();
    }
}
