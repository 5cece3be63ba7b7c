// Stand-in for PictureSelector 2.x: the picker's camera view. This host has no camera.
package com.luck.picture.lib.camera;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class CustomCameraView extends FrameLayout {
    public CustomCameraView(Context context) {
        super(context);
    }

    /** The close button hides the camera. */
    public static void a(CustomCameraView cameraView, View view) {
        cameraView.setVisibility(GONE);
    }
}
