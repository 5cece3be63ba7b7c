/*
 * Checks each result against two conditions, and both must hold.
 */
package app.camera;

import impl.CaptureResult;

/** Answers TRUE once a capture result shows focus and exposure settled; else keeps waiting. */
public final class CaptureResultChecker implements ImageCapture.ResultChecker {
    public final ImageCapture owner;

    public CaptureResultChecker(ImageCapture owner) {
        this.owner = owner;
    }

    @Override
    public Object check(CaptureResult result) {
        int focusMode = result.getFocusMode();
        int focusState = result.getFocusState();
        // Focus counts as ready when its mode needs no lock (continuous, off or unknown) or when
        // its state is focused or locked. Locked without focus also counts, so a failed focus does
        // not stall the wait.
        boolean focusReady = focusMode == CaptureResult.AF_MODE_ON_CONTINUOUS_AUTO
                || focusMode == CaptureResult.AF_MODE_OFF
                || focusMode == CaptureResult.AF_MODE_UNKNOWN
                || focusState == CaptureResult.AF_STATE_FOCUSED
                || focusState == CaptureResult.AF_STATE_LOCKED_FOCUSED
                || focusState == CaptureResult.AF_STATE_LOCKED_NOT_FOCUSED;
        int exposureState = result.getExposureState();
        // Besides CONVERGED, the FLASH_REQUIRED and UNKNOWN states are accepted, so a scene that
        // needs flash, or a device that reports no state, still ends the wait.
        boolean exposureReady = exposureState == CaptureResult.AE_STATE_CONVERGED
                || exposureState == CaptureResult.AE_STATE_FLASH_REQUIRED
                || exposureState == CaptureResult.AE_STATE_UNKNOWN;
        return focusReady && exposureReady ? Boolean.TRUE : null;
    }
}
