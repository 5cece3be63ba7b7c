/*
 * Passes an error, with its class and method names, straight to ErrorLogger.log.
 */
package app.telemetry;

public class SdkLogger {
    public static void reportError(Throwable e, String className, String method) {
        ErrorLogger.log(e, className, method);
    }
}
