/*
 * Stores log records of one numeric kind as files in a per-kind cache folder and uploads them
 * together later. logThrowable and logMessage both go through write, which saves one
 * StatisticsEntity per file. execute zips every file present, sends the zip with LogUploadRequest,
 * and deletes the files only after send returns. logChange keeps the last value per key in
 * SharedPreferences, so unchanged info is not logged again.
 */
package app.telemetry;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * One kind of cached SDK log. Each record is a StatisticsEntity written to a file under
 * TaskFactory.getCachePath(context, "log" + type); execute zips the records, uploads them with
 * LogUploadRequest and deletes them once the upload went through.
 */
public abstract class LogTask {
    public static final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    public final int type;

    public interface Callback {
        void run(Context context);
    }

    public LogTask(int type) {
        this.type = type;
    }

    public void execute(Context context) {
        File[] files = new File(TaskFactory.getCachePath(context, "log" + type)).listFiles();
        // listFiles returns null for a missing folder, and an empty folder has nothing to send, so
        // neither case makes a request.
        if (files == null || files.length == 0) {
            return;
        }
        try {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(zipped)) {
                for (File file : files) {
                    // Each record becomes one zip entry named after its file.
                    zip.putNextEntry(new ZipEntry(file.getName()));
                    try (FileInputStream in = new FileInputStream(file)) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            zip.write(buffer, 0, n);
                        }
                    }
                    zip.closeEntry();
                }
            }
            HttpExecutor.getInstance(false).send(new LogUploadRequest(zipped.toByteArray(), String.valueOf(type)));
            // Only the files listed before the upload are deleted, so records written during it
            // wait for the next sweep.
            for (File file : files) {
                file.delete();
            }
        } catch (Throwable e) {
            // the records stay for the next sweep
            ErrorLogger.log(e, "LogTask", "execute");
        }
    }

    /** Nothing is held between sweeps. */
    public void release() {
    }

    public void logThrowable(RequestConfig info, Context context, Throwable e, String event, String className, String method) throws NetworkException, IOException {
        // The record body is the event name, a newline, and then the stack trace text.
        write(info, context, event, Log.getStackTraceString(e));
    }

    public void logMessage(RequestConfig info, Context context, String message, String event, String className, String method) throws NetworkException, IOException {
        write(info, context, event, message);
    }

    private void write(RequestConfig info, Context context, String event, String text) throws NetworkException, IOException {
        StatisticsEntity entity = new StatisticsEntity(context, info.product, info.version, info.userAgent);
        entity.setContent(event + "\n" + text);
        File dir = new File(TaskFactory.getCachePath(context, "log" + type));
        dir.mkdirs();
        // A millisecond timestamp plus a random UUID keeps names distinct when two records are
        // written in the same millisecond.
        try (FileOutputStream out = new FileOutputStream(new File(dir, System.currentTimeMillis() + "-" + UUID.randomUUID()))) {
            out.write(entity.toBytes());
        }
    }

    /** Logs info as a record of kind 2 when it differs from the one last logged under key. */
    static void logChange(Context context, String key, String info) throws NetworkException, IOException {
        SharedPreferences prefs = context.getSharedPreferences("telemetry", Context.MODE_PRIVATE);
        // With nothing stored yet, getString returns null, so the first value is always logged.
        // The key is saved only after the record is written, so if writing throws, the same info
        // is tried again on the next call.
        if (!info.equals(prefs.getString(key, null))) {
            TaskFactory.createTask(2).logMessage(SdkConfig.getSdkInfo(true), context, info, key, null, null);
            prefs.edit().putString(key, info).apply();
        }
    }
}
