/*
 * Runnable that logs one statistics event through the task returned by TaskFactory.createTask(1).
 * With an empty or null key it logs a Throwable tagged "gpsstatistics" under the event name;
 * otherwise it logs the key as the message. Any error is only printed.
 */
package app.telemetry;

import android.content.Context;
import android.text.TextUtils;

public final class StatisticsTask implements Runnable {
    public final Context context;

    public final String key;

    public final RequestConfig info;

    public final String eventName;

    public StatisticsTask(Context context, String key, RequestConfig info, String eventName) {
        this.context = context;
        this.key = key;
        this.info = info;
        this.eventName = eventName;
    }

    @Override
    public void run() {
        try {
            LogTask task = TaskFactory.createTask(1);
            if (TextUtils.isEmpty(key)) {
                task.logThrowable(info, context, new Throwable("gpsstatistics"), eventName, null, null);
            } else {
                task.logMessage(info, context, key, eventName, null, null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
