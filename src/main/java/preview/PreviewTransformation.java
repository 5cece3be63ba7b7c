package preview;

import android.graphics.Rect;

import app.camera.SurfaceRequest;

/** Keeps the crop and rotation the preview is shown with, as the camera last reported them. */
public final class PreviewTransformation implements SurfaceRequest.TransformationInfoListener {
    public Rect cropRect;
    public int rotationDegrees;
    public int targetRotation;

    @Override
    public void onTransformationInfo(SurfaceRequest.TransformationInfo info) {
        cropRect = info.getCropRect();
        rotationDegrees = info.getRotationDegrees();
        targetRotation = info.getTargetRotation();
    }
}
