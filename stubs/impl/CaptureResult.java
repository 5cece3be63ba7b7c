package impl;

/**
 * Stand-in for a camera device's capture result: the focus mode and state and the exposure state
 * the device reports with a frame. Values count from 1, in the order below.
 */
public class CaptureResult {
    public static final int AF_MODE_UNKNOWN = 1;
    public static final int AF_MODE_OFF = 2;
    public static final int AF_MODE_ON_MANUAL_AUTO = 3;
    public static final int AF_MODE_ON_CONTINUOUS_AUTO = 4;
    public static final int AF_STATE_UNKNOWN = 1;
    public static final int AF_STATE_INACTIVE = 2;
    public static final int AF_STATE_SCANNING = 3;
    public static final int AF_STATE_FOCUSED = 4;
    public static final int AF_STATE_LOCKED_FOCUSED = 5;
    public static final int AF_STATE_LOCKED_NOT_FOCUSED = 6;
    public static final int AE_STATE_UNKNOWN = 1;
    public static final int AE_STATE_INACTIVE = 2;
    public static final int AE_STATE_SEARCHING = 3;
    public static final int AE_STATE_FLASH_REQUIRED = 4;
    public static final int AE_STATE_CONVERGED = 5;
    public static final int AE_STATE_LOCKED = 6;
    public final int focusMode;
    public final int focusState;
    public final int exposureState;

    public CaptureResult(int focusMode, int focusState, int exposureState) {
        this.focusMode = focusMode;
        this.focusState = focusState;
        this.exposureState = exposureState;
    }

    public int getFocusMode() {
        return focusMode;
    }

    public int getFocusState() {
        return focusState;
    }

    public int getExposureState() {
        return exposureState;
    }

    /** A result that knows nothing: every value UNKNOWN. */
    public static final class Empty extends CaptureResult {
        public Empty() {
            super(AF_MODE_UNKNOWN, AF_STATE_UNKNOWN, AE_STATE_UNKNOWN);
        }
    }
}
