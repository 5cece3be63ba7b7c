package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Shared executors: the main thread, the calling thread, and a background pool. */
public final class AppExecutors {
    private static ExecutorService background;

    /** A thread that does not keep the process alive. */
    public static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "camera-worker");
        thread.setDaemon(true);
        return thread;
    }

    public static Executor mainThreadExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

    public static Executor directExecutor() {
        return Runnable::run;
    }

    public static synchronized Executor defaultExecutor() {
        if (background == null) {
            background = Executors.newCachedThreadPool(AppExecutors::daemon);
        }
        return background;
    }
}
