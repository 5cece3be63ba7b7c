package logging;

import android.util.Log;

/**
 * Writes one line to the Android log, with the throwable's stack trace when there is one.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(int priority, String tag, String message, Throwable tr) {
        String text = message == null ? "" : message;
        if (tr != null) {
            text = text + '\n' + Log.getStackTraceString(tr);
        }
        Log.println(priority, tag, text);
    }
}
