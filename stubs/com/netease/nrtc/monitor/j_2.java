// Stand-in for the NetEase RTC engine (com.netease.nrtc), a plain one: there is no call engine here, so its steps do nothing.
package com.netease.nrtc.monitor;

public class j_2 {
    public static void d(j_2 monitor) {
    }

    public static void e(j_2 monitor, long value) {
    }
}
