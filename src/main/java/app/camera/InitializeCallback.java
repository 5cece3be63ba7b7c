/*
 * Completes the future that initialize handed out, using the outcome of the future this callback
 * is attached to. On failure it logs, shuts down the shared instance only while it is still the
 * one this attempt set up, and then fails the future with the same error.
 */
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import futures.FutureCallback;

/** Ends initialize's future; a failed instance is shut down first. */
public final class InitializeCallback implements FutureCallback<Object> {
    public final CallbackToFutureAdapter.Completer completer;
    public final CameraX cameraX;

    public InitializeCallback(CallbackToFutureAdapter.Completer completer, CameraX cameraX) {
        this.completer = completer;
        this.cameraX = cameraX;
    }

    @Override
    public void onSuccess(Object result) {
        this.completer.set(null);
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.error("CameraX", "CameraX initialize() failed", t);
        synchronized (CameraX.INSTANCE_LOCK) {
            // Checking against this callback's instance keeps a failed attempt from shutting down
            // a newer instance set in the meantime.
            if (CameraX.instance == this.cameraX) {
                CameraX.shutdownLocked();
            }
        }
        this.completer.setException(t);
    }
}
