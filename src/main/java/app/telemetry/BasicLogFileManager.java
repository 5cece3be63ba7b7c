/*
 * Passes a caught exception and where it came from to ErrorLogger.log.
 */
package app.telemetry;

public class BasicLogFileManager {
    public static void logException(Throwable e, String className, String method) {
        ErrorLogger.log(e, className, method);
    }
}
