/*
 * Posts a profile-installer diagnostic result to its callback by wrapping the values in a
 * ResultRunnable run on the given executor.
 */
package app.camera;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.Executor;

import reporting.ResultRunnable;

public final class TaskPoster {
    public static void postResult(ProfileInstaller.DiagnosticsCallback callback, int resultCode, Object data, int extra, Executor executor) {
        executor.execute(new ResultRunnable(callback, resultCode, data, extra));
    }
}
