// Stand-in for the NetEase RTC engine (com.netease.nrtc), a plain one: there is no call engine here, so its steps do nothing.
package com.netease.nrtc.video.b.a.a;

public class d_2 {
    public static void H(d_2 capturer, int textureId, float[] transformMatrix, long timestamp) {
    }

    public static void I(d_2 capturer) {
    }
}
