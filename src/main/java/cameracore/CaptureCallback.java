package cameracore;

import impl.CaptureResult;

/** A callback attached to capture requests; Listener is told about the session that owns it. */
public interface CaptureCallback {
    /** Told the result of each capture of the camera it is attached to. */
    default void onCaptureCompleted(CaptureResult result) {
    }

    interface Listener {
    }
}
