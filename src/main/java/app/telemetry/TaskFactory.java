/*
 * Maps a task type number 0, 1 or 2 to its log task instance or to its config class, and builds
 * the on-device cache path for a log name.
 */
package app.telemetry;

import android.content.Context;

public class TaskFactory {
    public static LogTask createTask(int type) {
        LogTask task;
        switch(type) {
            case 0: {
                // Each task is constructed with its own type number.
                task = new FirstLogTask(0);
                break;
            }
            case 1: {
                task = new SecondLogTask(1);
                break;
            }
            case 2: {
                task = new ThirdLogTask(2);
                break;
            }
            default: {
                // Any other type gives null, which callers must check before use.
                task = null;
            }
        }

        return task;
    }

    public static Class<? extends TaskConfig> getTaskClass(int type) {
        Class<? extends TaskConfig> configClass;
        switch(type) {
            case 0: {
                configClass = FirstTaskConfig.class;
                break;
            }
            case 1: {
                configClass = SecondTaskConfig.class;
                break;
            }
            case 2: {
                configClass = ThirdTaskConfig.class;
                break;
            }
            default: {
                configClass = null;
            }
        }

        return configClass;
    }

    public static String getCachePath(Context context, String log) {
        // For example, log "x" resolves to the app's files directory followed by "/a/x".
        return context.getFilesDir().getAbsolutePath() + "/a/" + log;
    }
}
