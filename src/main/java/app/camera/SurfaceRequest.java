package app.camera;

import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import com.google.auto.value.AutoValue;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import concurrent.FutureAdapter;
import impl.Camera;
import impl.DeferrableSurface;
import util.Consumer;

/**
 * A request for a Surface. It holds the camera, resolution, listener, executor and the completers
 * that pair with surfaceFuture.
 */
public final class SurfaceRequest {
    public Executor executor;
    public TransformationInfoListener resultCallback;
    public Size resolution;
    public Camera camera;
    public DeferrableSurface deferrableSurfaceRef;
    public boolean active;
    public ListenableFuture<Surface> surfaceFuture;
    public FutureAdapter.Completer<Surface> surfaceCompleter;
    public FutureAdapter.Completer<Void> cancellationCompleter;
    public TransformationInfo transformationInfo;

    @AutoValue
    public static abstract class TransformationInfo {
        public abstract Rect getCropRect();

        public abstract int getRotationDegrees();

        public abstract int getTargetRotation();
    }

    @AutoValue
    public static abstract class Result {
        public abstract int getResultCode();
    }

    public final void provideSurface(Surface surface, Executor executor, Consumer<Result> resultListener) {
        throw null;
    }

    /**
     * Has no methods. Receivers are cast to PreviewTransformation before use.
     */
    public interface TransformationInfoListener {
    }
}
