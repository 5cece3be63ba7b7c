/*
 * Thin wrappers over android.util.Log that pass the tag, message and any throwable through
 * unchanged.
 */
package app.camera;

import android.util.Log;

/** Camera log lines. */
public final class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
