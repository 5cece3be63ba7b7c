/*
 * Passes every SurfaceRequest result it is handed straight to the completer it was built with. The
 * future tied to that completer then finishes with that result.
 */
package cameraview;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

import app.camera.SurfaceRequest;

/** Completes a future with what became of a provided surface. */
public final class SurfaceResultSetter implements Consumer<SurfaceRequest.Result> {
    public final CallbackToFutureAdapter.Completer completer;

    public SurfaceResultSetter(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public void accept(SurfaceRequest.Result result) {
        completer.set(result);
    }
}
