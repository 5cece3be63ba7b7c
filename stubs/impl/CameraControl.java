package impl;

import androidx.camera.core.impl.b_2;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import futures.Futures;

/**
 * Stand-in for a camera device's control. DEFAULT, used while no camera is attached, refuses
 * captures.
 */
public interface CameraControl {
    DefaultControl DEFAULT = new DefaultControl(null);

    class DefaultControl implements CameraControl {
        public final Camera camera;

        public DefaultControl(Camera camera) {
            this.camera = camera;
        }

        /** Captures once for each request; the future ends when every image is handed on. */
        public ListenableFuture<List<Void>> submitStillCaptureRequests(List<b_2> configs) {
            if (camera == null) {
                return new Futures.FailedFuture<>(new IllegalStateException("Camera is not active."));
            }
            return camera.captureStill(configs);
        }
    }
}
