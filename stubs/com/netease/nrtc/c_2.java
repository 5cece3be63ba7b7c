// Stand-in for the NetEase RTC engine's logger (com.netease.nrtc): writes to the Android log.
package com.netease.nrtc;

import android.util.Log;

public class c_2 {
    public static void c(int level, String tag, String message) {
        Log.println(level, tag, message);
    }
}
