package reporting;

import androidx.profileinstaller.ProfileInstaller;

/** Hands a profile-install outcome to its callback: kind 0 a result code, any other a diagnostic. */
public final class ResultRunnable implements Runnable {
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final int code;
    public final Object data;
    public final int kind;

    public ResultRunnable(ProfileInstaller.DiagnosticsCallback callback, int code, Object data, int kind) {
        this.callback = callback;
        this.code = code;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            callback.onResultReceived(code, data);
        } else {
            callback.onDiagnosticReceived(code, data);
        }
    }
}
