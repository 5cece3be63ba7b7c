package impl;

import java.util.concurrent.Executor;

import app.camera.ImageProxy;

/** A queue of images from the camera, with a listener told when one arrives. */
public interface ImageReaderProxy {
    /** The newest image, or null when none is queued; older ones are dropped. */
    ImageProxy acquireLatestImage();

    void close();

    void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor);

    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy reader);
    }
}
