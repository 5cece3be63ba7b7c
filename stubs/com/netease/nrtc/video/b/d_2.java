// Stand-in for the NetEase RTC engine (com.netease.nrtc), a plain one: there is no call engine here, so its steps do nothing.
package com.netease.nrtc.video.b;

public class d_2 {
    public static void a(d_2 capturer) {
    }
}
