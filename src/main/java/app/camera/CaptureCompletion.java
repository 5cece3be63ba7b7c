package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import futures.FutureCallback;

/**
 * Runs when a capture's steps have ended: ends any focus or flash it started and unlocks the flash
 * mode; a failure also fails the capture.
 */
public final class CaptureCompletion implements FutureCallback<Object> {
    public final ImageCapture owner;
    public final ImageCapture.CaptureState state;
    public final CallbackToFutureAdapter.Completer completer;

    public CaptureCompletion(ImageCapture owner, ImageCapture.CaptureState state, CallbackToFutureAdapter.Completer completer) {
        this.owner = owner;
        this.state = state;
        this.completer = completer;
    }

    @Override
    public void onSuccess(Object result) {
        postCapture();
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.error("ImageCapture", "takePictureInternal onFailure", t);
        postCapture();
        this.completer.setException(t);
    }

    private void postCapture() {
        if (this.state.focusTriggered || this.state.flashStarted) {
            Logger.debug("ImageCapture", "cancelAfAeTrigger");
            this.state.focusTriggered = false;
            this.state.flashStarted = false;
        }
        synchronized (this.owner.lockedMode) {
            this.owner.lockedMode.set(null);
        }
    }
}
