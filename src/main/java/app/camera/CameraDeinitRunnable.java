/*
 * A work item of the camera shutdown. In mode 0 it marks the CameraX shut down (state 3) and
 * deinitializes its registry while holding initLock, then completes the future.
 */
package app.camera;

import java.util.Objects;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraDeinitRunnable implements Runnable {
    public final CallbackToFutureAdapter.Completer callback;
    public final int mode;
    public final CameraX target;

    public CameraDeinitRunnable(CameraX cameraX, CallbackToFutureAdapter.Completer completer, int mode) {
        this.mode = mode;
        this.target = cameraX;
        this.callback = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 takes the camera's initLock before doing anything else. Every other mode only
        // requires a non-null target and returns.
        switch (this.mode) {
            case 0:
                synchronized (this.target.initLock) {
                    this.target.state = 3;
                    this.target.cameraRegistry.deinit();
                }
                // The completer is set only after initLock is released, so code waiting on the
                // future does not run while the lock is held.
                this.callback.set(null);
                return;
            default:
                Objects.requireNonNull(this.target);
                return;
        }
    }
}
