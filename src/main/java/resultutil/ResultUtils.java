package resultutil;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

/**
 * Reads an activity result.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** True when the launched activity finished with RESULT_OK. */
    public static boolean isOk(ActivityResult result) {
        return result.getResultCode() == Activity.RESULT_OK;
    }
}
