package impl;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.b_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.camera.CameraInfoSource;
import app.camera.FrameReader;
import app.camera.ImageAnalysis;
import app.camera.ImageInfo;
import app.camera.ImageProxy;
import app.camera.PreviewUseCase;
import app.camera.Renderer;
import app.camera.SurfaceRequest;
import app.camera.UseCase;
import cameracore.CameraHandle;
import cameracore.CaptureCallback;

/**
 * Stand-in for a camera device (the camera HAL and its capture session). It has no sensor: each
 * frame is made from the pixels a caller passes to sendFrame, with the capture result the caller
 * gives, and goes to the outputs of the attached use cases: the surface a preview's provider gave,
 * an analysis's reader, and still captures asked for. A still capture takes the latest frame.
 */
public final class Camera implements CameraHandle, UseCase.UseCaseListener {
    public final Info info;
    public final CameraControl.DefaultControl control = new CameraControl.DefaultControl(this);
    public final Size resolution;
    public final List<UseCase> attached = new CopyOnWriteArrayList<>();
    public final Set<UseCase> active = ConcurrentHashMap.newKeySet();
    public final Map<UseCase, Renderer> renderers = new ConcurrentHashMap<>();
    private final List<Object[]> pendingStills = new ArrayList<>();
    private int[] lastPixels;
    private long timestamp;

    public Camera(String id, int lensFacing, int sensorOrientation, Size resolution) {
        this.info = new Info(id, lensFacing, sensorOrientation);
        this.resolution = resolution;
    }

    public CameraControl getCameraControl() {
        return control;
    }

    public Info getCameraInfo() {
        return info;
    }

    @Override
    public CameraInfoSource getInfo() {
        return info;
    }

    public void attachUseCases(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            synchronized (useCase.lock) {
                useCase.attachedCamera = this;
            }
            useCase.suggestedResolution = resolution;
            useCase.listeners.add(this);
            attached.add(useCase);
        }
    }

    public void detachUseCases(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            onInactive(useCase);
            useCase.listeners.remove(this);
            attached.remove(useCase);
            synchronized (useCase.lock) {
                useCase.attachedCamera = null;
            }
        }
    }

    public void release() {
        detachUseCases(attached.toArray(new UseCase[0]));
    }

    @Override
    public void onActive(UseCase useCase) {
        active.add(useCase);
        if (useCase instanceof PreviewUseCase) {
            SurfaceRequest request = ((PreviewUseCase) useCase).surfaceRequest;
            request.surfaceFuture.addListener(() -> startPreview(useCase, request), Runnable::run);
        }
    }

    @Override
    public void onInactive(UseCase useCase) {
        active.remove(useCase);
        Renderer renderer = renderers.remove(useCase);
        if (renderer != null) {
            renderer.release();
        }
    }

    private void startPreview(UseCase preview, SurfaceRequest request) {
        Surface surface;
        try {
            surface = request.surfaceFuture.get();
        } catch (Exception e) {
            return;
        }
        Renderer renderer = new Renderer(surface);
        renderer.listener = released -> request.onSurfaceReleased();
        renderers.put(preview, renderer);
        request.updateTransformationInfo(SurfaceRequest.TransformationInfo.of(
                new Rect(0, 0, resolution.getWidth(), resolution.getHeight()),
                preview.getRelativeRotation(this), preview.getTargetRotation()));
    }

    /** One frame of width x height ARGB pixels, with the capture result the device reports for it. */
    public void sendFrame(int width, int height, int[] argb, CaptureResult result) {
        long time;
        List<Object[]> stills;
        synchronized (this) {
            lastPixels = argb;
            // Timestamps do not come from a sensor clock. Each sendFrame adds a fixed 33,333,333
            // ns, so the first frame is stamped 33,333,333 and the tenth 333,333,330, however far
            // apart the calls really are.
            timestamp += 33_333_333L;
            time = timestamp;
            stills = new ArrayList<>(pendingStills);
            pendingStills.clear();
        }
        for (UseCase useCase : active) {
            if (useCase instanceof PreviewUseCase) {
                Renderer renderer = renderers.get(useCase);
                if (renderer != null) {
                    renderer.render(Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888));
                }
            } else if (useCase instanceof ImageAnalysis) {
                ((ImageAnalysis) useCase).reader.onImage(new Frame(width, height, argb, time, useCase.getRelativeRotation(this)));
            }
        }
        for (UseCase useCase : attached) {
            if (useCase instanceof CaptureCallback) {
                ((CaptureCallback) useCase).onCaptureCompleted(result);
            }
        }
        for (Object[] still : stills) {
            deliverStill(still, width, height, argb, time);
        }
    }

    ListenableFuture<List<Void>> captureStill(List<b_2> configs) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            Object[] still = {configs, completer};
            int[] pixels;
            long time;
            synchronized (this) {
                pixels = lastPixels;
                time = timestamp;
                // No frame has been sent yet, so the request is held rather than captured by the
                // device. The next sendFrame answers it with that frame's pixels and time.
                if (pixels == null) {
                    pendingStills.add(still);
                }
            }
            if (pixels != null) {
                deliverStill(still, resolution.getWidth(), resolution.getHeight(), pixels, time);
            }
            return "captureStill";
        });
    }

    @SuppressWarnings("unchecked")
    private void deliverStill(Object[] still, int width, int height, int[] argb, long time) {
        List<b_2> configs = (List<b_2>) still[0];
        for (b_2 config : configs) {
            // The still's rotation comes from the config's option under b_2.e, or 0 when it is
            // absent, rather than from the sensor orientation.
            int rotation = config.options.c(b_2.e, 0);
            for (Object surface : config.surfaces) {
                if (surface instanceof FrameReader) {
                    ((FrameReader) surface).onImage(new Frame(width, height, argb, time, rotation));
                }
            }
        }
        ((CallbackToFutureAdapter.Completer<List<Void>>) still[1]).set(Collections.nCopies(configs.size(), null));
    }

    /** What the device tells of one camera. */
    public static final class Info implements CameraInfoSource {
        public final String id;
        public final int lensFacing;
        public final int sensorOrientation;

        public Info(String id, int lensFacing, int sensorOrientation) {
            this.id = id;
            this.lensFacing = lensFacing;
            this.sensorOrientation = sensorOrientation;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public int getLensFacing() {
            return lensFacing;
        }

        /** The sensor's rotation relative to a display rotation (Surface.ROTATION_*). */
        @Override
        public int getSensorOrientation(int relativeRotation) {
            int degrees = relativeRotation * 90;
            return lensFacing == 1 ? (sensorOrientation - degrees + 360) % 360 : (sensorOrientation + degrees) % 360;
        }
    }

    /** An image made from the caller's pixels: one plane of 4-byte pixels. */
    public static final class Frame implements ImageProxy, ImageInfo {
        public final int width;
        public final int height;
        public final ByteBuffer buffer;
        public final long timestamp;
        public final int rotationDegrees;
        public boolean closed;

        public Frame(int width, int height, int[] argb, long timestamp, int rotationDegrees) {
            this.width = width;
            this.height = height;
            // Unlike a real camera's analysis output, which is three YUV_420_888 planes by
            // default, this frame is one plane of the caller's ints copied four bytes each.
            this.buffer = ByteBuffer.allocate(argb.length * 4);
            this.buffer.asIntBuffer().put(argb);
            this.timestamp = timestamp;
            this.rotationDegrees = rotationDegrees;
        }

        @Override
        public Plane[] getPlanes() {
            return new Plane[]{() -> buffer};
        }

        @Override
        public Rect getCropRect() {
            return new Rect(0, 0, width, height);
        }

        @Override
        public void close() {
            // Closing only sets the flag and returns nothing to a pool. sendFrame never checks it,
            // so a frame left open does not hold back the next one, unlike a real image reader.
            closed = true;
        }

        @Override
        public int getFormat() {
            return PixelFormat.RGBA_8888;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public ImageInfo getImageInfo() {
            return this;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getRotationDegrees() {
            return rotationDegrees;
        }
    }
}
