/*
 * Runs the two pre-capture steps of ImageCapture as async functions that share one CaptureState.
 * Mode 0 takes the latest CaptureResult and stores it in the state. It marks autofocus as
 * triggered when the conditions hold, and it decides from the flash mode whether a flash sequence
 * starts. Mode 1 then waits for a matching capture result, with a timeout chosen from what mode 0
 * recorded, so mode 0 must run before mode 1 on the same state.
 */
package app.camera;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;
import java.util.concurrent.Executor;

import futures.AsyncFunction;
import futures.Futures;
import futures.ImmediateFuture;
import impl.CameraControl;
import impl.CaptureResult;
import executors.AppExecutors;

public final class CaptureFlowFunction implements AsyncFunction {
    public final int mode;
    public final ImageCapture owner;
    public final ImageCapture.CaptureState state;

    public CaptureFlowFunction(ImageCapture imageCapture, ImageCapture.CaptureState captureState, int mode) {
        this.mode = mode;
        this.owner = imageCapture;
        this.state = captureState;
    }

    @Override // futures.AsyncFunction
    public final ListenableFuture apply(Object input) {
        switch (this.mode) {
            case 0: {
                ImageCapture owner = this.owner;
                ImageCapture.CaptureState state = this.state;
                CaptureResult result = (CaptureResult) input;
                Objects.requireNonNull(owner);
                state.result = result;
                // Autofocus is triggered only when the owner has focus enabled and the result
                // reports focus mode 3 and focus state 2. The request's future is already complete
                // and gets a no-op listener, so nothing here waits for it.
                if (owner.focusEnabled && result.getFocusMode() == 3 && state.result.getFocusState() == 2) {
                    Logger.debug("ImageCapture", "triggerAf");
                    state.focusTriggered = true;
                    Objects.requireNonNull((CameraControl.DefaultControl) owner.getCameraControl());
                    ListenableFuture future = Futures.immediateFuture(new CaptureResult.Empty());
                    Runnable listener = NoOpRunnable.INSTANCE;
                    Executor executor = AppExecutors.directExecutor();
                    ((ImmediateFuture) future).addListener(listener, executor);
                }
                // Flash mode 0 flashes only when the last result asks for it, 1 always, 2 never.
                int flashMode = owner.getFlashMode();
                int flashRequired = 0;
                if (flashMode != 0) {
                    if (flashMode != 1) {
                        if (flashMode != 2) {
                            // Any flash mode other than 0, 1 or 2 aborts with an AssertionError
                            // that carries that mode.
                            throw new AssertionError(owner.getFlashMode());
                        }
                    } else {
                        flashRequired = 1;
                    }
                } else if (state.result.getExposureState() == 4) {
                    flashRequired = 1;
                }
                ListenableFuture future;
                if (flashRequired != 0) {
                    Logger.debug("ImageCapture", "startFlashSequence");
                    state.flashStarted = true;
                    Objects.requireNonNull((CameraControl.DefaultControl) owner.getCameraControl());
                    // Both branches return an already finished null future; the decision reaches
                    // the next step only through state.flashStarted.
                    future = Futures.immediateFuture(null);
                } else {
                    future = Futures.immediateFuture(null);
                }
                return future;
            }
            default: {
                ImageCapture owner = this.owner;
                ImageCapture.CaptureState state = this.state;
                Void ignored = (Void) input;
                ListenableFuture future;
                // Example: with focus off and no flash started, the result is FALSE at once and no
                // capture result is checked.
                if (!owner.focusEnabled && !state.flashStarted) {
                    future = Futures.immediateFuture(Boolean.FALSE);
                } else {
                    // A started flash allows a timeout of 5000 instead of 1000 for the result
                    // check.
                    long timeout = state.flashStarted ? 5000L : 1000L;
                    future = owner.captureCallback.checkCaptureResult(new CaptureResultChecker(owner), timeout, Boolean.FALSE);
                }
                return future;
            }
        }
    }
}
