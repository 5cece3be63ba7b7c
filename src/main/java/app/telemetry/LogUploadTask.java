/*
 * Runs one log processing pass: it builds the three log tasks, executes them in order, gathers app
 * and device info, then runs each registered callback with the same context. A failing callback is
 * skipped without stopping the rest, while any other failure ends the pass and goes to the error
 * reporter if one is set. Whatever tasks were created are released at the end, even after a
 * failure.
 */
package app.telemetry;

import android.content.Context;

import java.util.List;
import java.util.concurrent.RejectedExecutionException;

public final class LogUploadTask implements Runnable {
    public final Context context;

    public LogUploadTask(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void run() {
        LogTask first = null;
        LogTask second = null;
        LogTask third = null;
        try {
            // All three are created before any runs, so a failure during execution still leaves
            // each created task to be released in the finally block.
            first = TaskFactory.createTask(0);
            second = TaskFactory.createTask(1);
            third = TaskFactory.createTask(2);
            first.execute(this.context);
            second.execute(this.context);
            third.execute(this.context);
            AppInfoCollector.collect(this.context);
            DeviceInfoCollector.collect(this.context);
            List<LogTask.Callback> callbacks = LogTask.callbacks;
            if (callbacks.size() > 0) {
                for (LogTask.Callback callback : callbacks) {
                    try {
                        callback.run(this.context);
                    } catch (Throwable ignored) {
                    }
                }
            }
        } catch (RejectedExecutionException ignored) {
            // a rejected execution is dropped without a report
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter reporter = ErrorReporter.instance;
            if (reporter != null) {
                reporter.report(e, 1, "Log", "processLog");
            }
        } finally {
            if (first != null) {
                first.release();
            }
            if (second != null) {
                second.release();
            }
            if (third != null) {
                third.release();
            }
        }
    }
}
