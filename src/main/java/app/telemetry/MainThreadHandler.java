package app.telemetry;

import android.os.Handler;
import android.os.Looper;

/** The SDK's shared handler on the main looper. */
public class MainThreadHandler extends Handler {
    public static MainThreadHandler instance;

    public MainThreadHandler() {
        super(Looper.getMainLooper());
    }

    public MainThreadHandler(Looper looper) {
        super(looper);
    }
}
