/*
 * Keeps cameras keyed by the id in their camera info. init fills the map, getCameras copies the
 * values out, and deinit releases and clears them. All three hold the same lock, so a copy or
 * release never sees the map half changed by another thread.
 */
package cameras;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import cameracore.CameraHandle;
import impl.Camera;

/** The cameras the device offers, by id, in the order it lists them. */
public final class CameraRegistry {
    public final Object lock = new Object();
    public final Map<String, Camera> cameras = new LinkedHashMap<>();
    public CallbackToFutureAdapter.Completer deinitCompleter;

    public void init(Iterable<Camera> available) {
        synchronized (lock) {
            for (Camera camera : available) {
                // A camera whose id is already present replaces the earlier one but keeps that
                // earlier one's place in the iteration order.
                cameras.put(camera.getCameraInfo().getId(), camera);
            }
        }
    }

    public LinkedHashSet<CameraHandle> getCameras() {
        synchronized (lock) {
            return new LinkedHashSet<>(cameras.values());
        }
    }

    /** Releases every camera and forgets them. */
    public void deinit() {
        synchronized (lock) {
            for (Camera camera : cameras.values()) {
                camera.release();
            }
            cameras.clear();
        }
    }
}
