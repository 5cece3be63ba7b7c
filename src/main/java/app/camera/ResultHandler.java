/*
 * Capture-callback listener that only holds a reference to a capture session.
 */
package app.camera;

import cameracore.CaptureCallback;

public class ResultHandler implements CaptureCallback.Listener {
    public CaptureSession session;
}
