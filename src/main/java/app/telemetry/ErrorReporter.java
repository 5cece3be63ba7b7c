package app.telemetry;

/** Reports a caught error; type is the log kind it belongs to. */
public class ErrorReporter {
    public static ErrorReporter instance = new ErrorReporter();

    public void report(Throwable e, int type, String className, String method) {
        ErrorLogger.log(e, className, method + " (log " + type + ")");
    }
}
