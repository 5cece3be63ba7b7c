// Stand-in for the NetEase RTC engine (com.netease.nrtc), a plain one: there is no call engine here, so its steps do nothing.
package com.netease.nrtc.monitor;

public class e_2 {
    public static void b(e_2 monitor) {
    }
}
