// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), a plain one: the base of its screens.
package com.netease.nim.uikit.common.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class UI extends AppCompatActivity {
    /** The title bar's back arrow. */
    public static void n(UI activity, View view) {
        activity.finish();
    }
}
