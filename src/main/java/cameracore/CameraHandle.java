package cameracore;

import app.camera.CameraInfoSource;

/** A camera that a CameraSelector can choose. */
public interface CameraHandle {
    CameraInfoSource getInfo();
}
