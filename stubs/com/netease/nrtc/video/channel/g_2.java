// Stand-in for the NetEase RTC engine (com.netease.nrtc), a plain one: there is no call engine here, so its steps do nothing.
package com.netease.nrtc.video.channel;

public class g_2 {
    public static void a(g_2 channel, h_2 notifier, boolean success, String file) {
    }
}
