/*
 * Carries one crop-and-rotation update to a listener so that SurfaceRequest can hand it to the
 * listener's executor instead of calling it inline. The listener is cast to PreviewTransformation,
 * so any other TransformationInfoListener fails with ClassCastException when this runs.
 */
package app.camera;

import preview.PreviewTransformation;

public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final SurfaceRequest.TransformationInfoListener receiver;
    public final SurfaceRequest.TransformationInfo result;

    public CallbackRunnable(SurfaceRequest.TransformationInfoListener receiver, SurfaceRequest.TransformationInfo result, int mode) {
        this.mode = mode;
        this.receiver = receiver;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches do the same work; mode 0 comes from setTransformationInfoListener
        // replaying stored info, and mode 1 from updateTransformationInfo.
        switch (this.mode) {
            case 0:
                SurfaceRequest.TransformationInfoListener listener = this.receiver;
                SurfaceRequest.TransformationInfo info = this.result;
                ((PreviewTransformation) listener).onTransformationInfo(info);
                return;
            default:
                SurfaceRequest.TransformationInfoListener otherListener = this.receiver;
                SurfaceRequest.TransformationInfo otherInfo = this.result;
                ((PreviewTransformation) otherListener).onTransformationInfo(otherInfo);
                return;
        }
    }
}
