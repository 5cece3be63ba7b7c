// Stand-in for the NetEase RTC engine (com.netease.nrtc), a plain one: there is no call engine here, so its steps do nothing.
package com.netease.nrtc.video.render;

import android.content.Context;
import android.view.TextureView;

public class TextureViewRenderer extends TextureView {
    public TextureViewRenderer(Context context) {
        super(context);
    }
}
