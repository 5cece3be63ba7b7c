package com.netease.nim.demo.main.activity;

import com.netease.nim.uikit.common.activity.UI;

/** Lists custom notifications; the in-process IM service sends none. */
public class CustomNotificationActivity extends UI {
    /** Refreshes the list, which stays empty. */
    public static void refresh(CustomNotificationActivity activity) {
    }
}
