// Stand-in for the NetEase RTC engine (com.netease.nrtc), a plain one: there is no call engine here, so its steps do nothing.
package com.netease.nrtc.video.gl;

public class SurfaceTextureHelper {
    public interface OnTextureFrameAvailableListener {
        void onTextureFrameAvailable(int textureId, float[] transformMatrix, long timestamp);
    }

    public void returnTextureFrame() {
    }

    public static void f(SurfaceTextureHelper helper) {
    }
}
