/*
 * Links a camera that needs an output Surface with the code that supplies one. The constructor
 * creates surfaceFuture for the camera side to wait on, and provideSurface completes it. The
 * result listener is told later through onSurfaceReleased, or at once when a surface was already
 * given. Separately, the request keeps the latest TransformationInfo and pushes it, and each later
 * update, to one listener on its executor through CallbackRunnable. The fields are plain and
 * unsynchronized.
 */
package app.camera;

import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

import com.google.auto.value.AutoValue;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import impl.Camera;
import impl.DeferrableSurface;

public final class SurfaceRequest {
    public Executor executor;
    public TransformationInfoListener resultCallback;
    public Size resolution;
    public Camera camera;
    public DeferrableSurface deferrableSurfaceRef;
    public boolean active;
    /**
     * getFuture runs the resolver before it returns, so surfaceCompleter is set by the end of the
     * constructor.
     */
    public ListenableFuture<Surface> surfaceFuture;
    public CallbackToFutureAdapter.Completer<Surface> surfaceCompleter;
    public CallbackToFutureAdapter.Completer<Void> cancellationCompleter;
    public Executor resultExecutor;
    public Consumer<Result> resultListener;
    /**
     * Null until the first updateTransformationInfo; it is kept so that a listener registered
     * later still gets it.
     */
    public TransformationInfo transformationInfo;

    public SurfaceRequest(Size resolution, Camera camera) {
        this.resolution = resolution;
        this.camera = camera;
        this.surfaceFuture = CallbackToFutureAdapter.getFuture(completer -> {
            this.surfaceCompleter = completer;
            return "SurfaceRequest-surface(resolution=" + resolution + ")";
        });
    }

    @AutoValue
    public static abstract class TransformationInfo {
        public abstract Rect getCropRect();

        public abstract int getRotationDegrees();

        public abstract int getTargetRotation();

        public static TransformationInfo of(Rect cropRect, int rotationDegrees, int targetRotation) {
            // The values are captured by an anonymous subclass, and nothing here copies the Rect,
            // so later changes to it show through.
            return new TransformationInfo() {
                @Override
                public Rect getCropRect() {
                    return cropRect;
                }

                @Override
                public int getRotationDegrees() {
                    return rotationDegrees;
                }

                @Override
                public int getTargetRotation() {
                    return targetRotation;
                }
            };
        }
    }

    @AutoValue
    public static abstract class Result {
        /** The camera used the surface and has let it go. */
        public static final int RESULT_SURFACE_USED_SUCCESSFULLY = 0;
        /** Another surface was provided for this request first. */
        public static final int RESULT_SURFACE_ALREADY_PROVIDED = 3;

        public abstract int getResultCode();

        public static Result of(int resultCode) {
            return new Result() {
                @Override
                public int getResultCode() {
                    return resultCode;
                }
            };
        }
    }

    /**
     * Gives the camera surface to draw on. resultListener is told, on executor, once the camera
     * has let it go, or at once when a surface was already provided.
     */
    public final void provideSurface(Surface surface, Executor executor, Consumer<Result> resultListener) {
        // The first call wins: set succeeds only once, so a second call keeps the first listener
        // and executor and only sends its own listener code 3.
        if (this.surfaceCompleter.set(surface)) {
            this.resultExecutor = executor;
            this.resultListener = resultListener;
        } else {
            executor.execute(() -> resultListener.accept(Result.of(Result.RESULT_SURFACE_ALREADY_PROVIDED)));
        }
    }

    /** Called by the camera when it no longer draws on the provided surface. */
    public final void onSurfaceReleased() {
        Consumer<Result> listener = this.resultListener;
        // Null when no surface has been accepted. The listener is not cleared, so each call sends
        // code 0 again.
        if (listener != null) {
            this.resultExecutor.execute(() -> listener.accept(Result.of(Result.RESULT_SURFACE_USED_SUCCESSFULLY)));
        }
    }

    /** listener gets the current crop and rotation, and each later change, on executor. */
    public final void setTransformationInfoListener(Executor executor, TransformationInfoListener listener) {
        this.executor = executor;
        this.resultCallback = listener;
        // Stored info is replayed right away; with none stored, the listener waits for the next
        // update.
        TransformationInfo info = this.transformationInfo;
        if (info != null) {
            executor.execute(new CallbackRunnable(listener, info, 0));
        }
    }

    public final void updateTransformationInfo(TransformationInfo info) {
        // Stored first, so a listener added later still receives this value.
        this.transformationInfo = info;
        TransformationInfoListener listener = this.resultCallback;
        if (listener != null) {
            // Only one listener is kept, and setting a new one replaces the previous one and its
            // executor.
            this.executor.execute(new CallbackRunnable(listener, info, 1));
        }
    }

    public interface TransformationInfoListener {
        void onTransformationInfo(TransformationInfo info);
    }
}
