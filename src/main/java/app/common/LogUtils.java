package app.common;

import android.util.Log;

/**
 * Debug log of the app's requests and steps.
 */
public final class LogUtils {
    private static final String TAG = "youpu";

    private LogUtils() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
