// Stand-in for the NetEase RTC engine (com.netease.nrtc), a plain one: there is no call engine here, so its steps do nothing.
package com.netease.nrtc.video.c;

public class b_2 {
    public static void b(b_2 renderer) {
    }
}
