/*
 * Hands a caught throwable and its origin, unchanged, to ErrorLogger.log.
 */
package app.telemetry;

public class CrashLogger {
    public static void log(Throwable e, String className, String method) {
        ErrorLogger.log(e, className, method);
    }
}
