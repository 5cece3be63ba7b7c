/*
 * Keeps one process-wide CameraX in a static field guarded by INSTANCE_LOCK. initialize creates
 * the instance and stores the future built from a CameraInitResolver. shutdown detaches the
 * instance at once and stores a new shutdown future. Each instance's state is changed only under
 * its own initLock, which CameraDeinitRunnable also takes.
 */
package app.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

import cameras.CameraRegistry;
import futures.Futures;
import impl.Camera;

/**
 * The camera runtime of the process: initialize finds the device's cameras once, shutdown lets
 * them go. States: 0 uninitialized, 1 initializing, 2 initialized, 3 shut down.
 */
public final class CameraX {
    public static final Object INSTANCE_LOCK = new Object();
    public static CameraX instance;
    /**
     * Before the first initialize, anyone reading this future finds it already failed with
     * IllegalStateException.
     */
    public static ListenableFuture<Void> initializeFuture = new Futures.FailedFuture<>(new IllegalStateException("CameraX is not initialized."));
    /**
     * Starts out complete, so a shutdown with no instance returns a finished future.
     */
    public static ListenableFuture<Void> shutdownFuture = Futures.immediateFuture(null);
    public final Object initLock = new Object();
    public final CameraRegistry cameraRegistry = new CameraRegistry();
    public int state;

    /** Starts the runtime once, after any shutdown in progress; later calls get the same future. */
    public static ListenableFuture<Void> initialize(Context context) {
        synchronized (INSTANCE_LOCK) {
            // shutdownLocked sets instance to null, so the next call here builds a fresh CameraX
            // and a fresh future.
            if (instance == null) {
                CameraX cameraX = new CameraX();
                instance = cameraX;
                initializeFuture = CallbackToFutureAdapter.getFuture(new CameraInitResolver(cameraX, context, 0));
            }
            return initializeFuture;
        }
    }

    public static ListenableFuture<Void> shutdown() {
        synchronized (INSTANCE_LOCK) {
            return shutdownLocked();
        }
    }

    /** Shuts the instance down once its initialization has ended; cancelling the result does not stop it. */
    public static ListenableFuture<Void> shutdownLocked() {
        CameraX cameraX = instance;
        if (cameraX == null) {
            // With no instance, the last shutdown future is returned again, whether it is done or
            // still running.
            return shutdownFuture;
        }
        // Cleared before the shutdown future is built, so the next initialize creates a new
        // instance instead of handing back this one.
        instance = null;
        shutdownFuture = CallbackToFutureAdapter.getFuture(new ContextualCallback(CallbackToFutureAdapter.getFuture(new ContextualCallback(cameraX))));
        return shutdownFuture;
    }

    /** Reads the device's cameras into the registry; fails when there is none. */
    public void initInternal(Context context, CallbackToFutureAdapter.Completer completer) {
        synchronized (this.initLock) {
            this.state = 1;
        }
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            List<Camera> cameras = new ArrayList<>();
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                // A missing value falls back to lens facing 1 and orientation 0. Each camera gets
                // a fixed 640x480 size.
                Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                cameras.add(new Camera(id, lensFacing == null ? 1 : lensFacing, orientation == null ? 0 : orientation, new Size(640, 480)));
            }
            // Thrown here so that the catch below fails the future the same way as an access error
            // does.
            if (cameras.isEmpty()) {
                throw new IllegalStateException("No camera is available on this device.");
            }
            this.cameraRegistry.init(cameras);
            synchronized (this.initLock) {
                this.state = 2;
            }
            completer.set(null);
        } catch (CameraAccessException | RuntimeException e) {
            // After a failure, state stays at 1.
            completer.setException(e);
        }
    }
}
