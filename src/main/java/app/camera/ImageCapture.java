package app.camera;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.impl.h_2;
import androidx.camera.core.impl.k_2;
import androidx.camera.core.impl.l_2;
import androidx.camera.core.impl.p_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import cameracore.CaptureCallback;
import executors.AppExecutors;
import impl.Camera;
import impl.CaptureResult;

/**
 * Still capture. takePicture checks focus and flash against the camera's capture results, then
 * captures one image into imageReader. Flash modes: 0 auto, 1 on, 2 off.
 */
public final class ImageCapture extends UseCase implements CaptureCallback {
    public static final Defaults DEFAULT_CONFIG = new Defaults(l_2.i(k_2.l()));
    /** Wait for focus and exposure to settle before capturing. */
    public final boolean focusEnabled;
    public final int flashMode;
    /** The flash mode fixed for the capture in progress, or null. Also the lock for it. */
    public final AtomicReference<Integer> lockedMode = new AtomicReference<>();
    public final SessionCallback captureCallback = new SessionCallback();
    public final ExecutorService sequentialExecutor = Executors.newSingleThreadExecutor(AppExecutors::daemon);
    public final FrameReader imageReader = new FrameReader(2);

    public ImageCapture(int flashMode, boolean focusEnabled) {
        super(DEFAULT_CONFIG);
        this.flashMode = flashMode;
        this.focusEnabled = focusEnabled;
    }

    public int getFlashMode() {
        synchronized (this.lockedMode) {
            Integer locked = this.lockedMode.get();
            return locked != null ? locked : this.flashMode;
        }
    }

    /** Captures one image from the attached camera, rotated for the target rotation. */
    public ListenableFuture<ImageProxy> takePicture() {
        Camera camera = getAttachedCamera();
        PendingCapture request = new PendingCapture(camera != null ? getRelativeRotation(camera) : 0);
        return CallbackToFutureAdapter.getFuture(new CallbackDispatcher(this, request));
    }

    @Override
    public void onCaptureCompleted(CaptureResult result) {
        this.captureCallback.onCaptureResult(result);
    }

    @Override
    public String toString() {
        return "ImageCapture:" + getName();
    }

    /** One still-capture request. */
    public static final class PendingCapture {
        public final int rotationDegrees;

        public PendingCapture(int rotationDegrees) {
            this.rotationDegrees = rotationDegrees;
        }
    }

    /** What the steps before a capture found and started. */
    public static final class CaptureState {
        public CaptureResult result;
        public boolean focusTriggered;
        public boolean flashStarted;
    }

    /** The config of a still capture use case. */
    public static final class Defaults implements p_2<Object>, h_2 {
        public final l_2 config;

        public Defaults(l_2 config) {
            this.config = config;
        }

        @Override
        public <T> T c(a_2<T> option, T valueIfMissing) {
            return config.c(option, valueIfMissing);
        }
    }

    /** Looks at a capture result; a non-null answer ends the wait with it. */
    public interface ResultChecker {
        Object check(CaptureResult result);
    }

    /** Receives the camera's capture results and ends the waits that a result answers. */
    public static final class SessionCallback {
        private final Handler timeoutHandler = new Handler(Looper.getMainLooper());
        private final List<Object[]> waiters = new ArrayList<>();

        /**
         * A future of the first non-null answer of checker; after timeoutMs (when above 0) it
         * ends with defaultValue instead.
         */
        public ListenableFuture checkCaptureResult(ResultChecker checker, long timeoutMs, Object defaultValue) {
            return CallbackToFutureAdapter.getFuture(completer -> {
                Object[] waiter = {checker, completer};
                synchronized (this.waiters) {
                    this.waiters.add(waiter);
                }
                if (timeoutMs > 0) {
                    this.timeoutHandler.postDelayed(() -> {
                        if (remove(waiter)) {
                            completer.set(defaultValue);
                        }
                    }, timeoutMs);
                }
                return "checkCaptureResult";
            });
        }

        public void onCaptureResult(CaptureResult result) {
            List<Object[]> current;
            synchronized (this.waiters) {
                current = new ArrayList<>(this.waiters);
            }
            for (Object[] waiter : current) {
                Object answer = ((ResultChecker) waiter[0]).check(result);
                if (answer != null && remove(waiter)) {
                    ((CallbackToFutureAdapter.Completer) waiter[1]).set(answer);
                }
            }
        }

        private boolean remove(Object[] waiter) {
            synchronized (this.waiters) {
                return this.waiters.remove(waiter);
            }
        }
    }
}
