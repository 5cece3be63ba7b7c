// Stand-in for the NetEase RTC engine (com.netease.nrtc), a plain one: there is no call engine here, so its steps do nothing.
package com.netease.nrtc.internal;

public class NEMediaEngine {
    public static void b(NEMediaEngine engine) {
    }
}
