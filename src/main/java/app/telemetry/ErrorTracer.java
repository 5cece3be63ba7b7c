/*
 * Sends a caught throwable, with its class and method, to ErrorLogger.log.
 */
package app.telemetry;

public class ErrorTracer {
    public static void trace(Throwable e, String className, String method) {
        ErrorLogger.log(e, className, method);
    }
}
