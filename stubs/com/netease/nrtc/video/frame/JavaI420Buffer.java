// Stand-in for the NetEase RTC engine (com.netease.nrtc), a plain one: there is no call engine here, so its steps do nothing.
package com.netease.nrtc.video.frame;

import java.nio.ByteBuffer;

public class JavaI420Buffer {
    /** Frees a frame's memory; here frames live in Java buffers, which the collector frees. */
    public static void c(ByteBuffer buffer) {
    }
}
