// Stand-in for PictureSelector 2.x: the shutter bar of the camera view. This host has no camera.
package com.luck.picture.lib.camera.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class CaptureLayout extends FrameLayout {
    public CaptureLayout(Context context) {
        super(context);
    }

    /** The cancel button hides the bar. */
    public static void e(CaptureLayout layout, View view) {
        layout.setVisibility(GONE);
    }
}
