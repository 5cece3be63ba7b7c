package app.config;

import androidx.camera.core.impl.d_2;

import java.util.concurrent.Executor;

/** The thread option of a use case config. */
public final class ThreadConfig {
    public static final d_2.a_2<Executor> BACKGROUND_EXECUTOR = new d_2.a_2<>("camerax.core.thread.backgroundExecutor");
}
