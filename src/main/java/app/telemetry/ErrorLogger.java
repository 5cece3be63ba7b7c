package app.telemetry;

import android.util.Log;

/** Logs an error the SDK caught and handled, tagged with the class and method it came from. */
public class ErrorLogger {
    public static void log(Throwable e, String className, String method) {
        Log.w("telemetry", className + "." + method, e);
    }

    public static void logError(Throwable e, String className, String method) {
        log(e, className, method);
    }
}
