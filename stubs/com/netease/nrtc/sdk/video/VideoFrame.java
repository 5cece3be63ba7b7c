// Stand-in for the NetEase RTC engine (com.netease.nrtc), a plain one: there is no call engine here, so its steps do nothing.
package com.netease.nrtc.sdk.video;

public class VideoFrame {
    public interface I420Buffer {
        void release();
    }
}
