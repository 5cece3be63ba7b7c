package app.camera;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import impl.ImageReaderProxy;

/**
 * The queue of images the camera hands to one output (analysis or still capture). At most
 * maxImages are held; older ones are closed as new ones arrive. The listener is told of each.
 */
public final class FrameReader implements ImageReaderProxy {
    public final int maxImages;
    public final ArrayDeque<ImageProxy> images = new ArrayDeque<>();
    public OnImageAvailableListener listener;
    public Executor executor;
    public boolean closed;

    public FrameReader(int maxImages) {
        this.maxImages = maxImages;
    }

    /** Called by the camera with each new image. */
    public void onImage(ImageProxy image) {
        OnImageAvailableListener listener;
        Executor executor;
        synchronized (this) {
            if (closed) {
                image.close();
                return;
            }
            images.addLast(image);
            while (images.size() > maxImages) {
                images.removeFirst().close();
            }
            listener = this.listener;
            executor = this.executor;
        }
        if (listener != null) {
            executor.execute(() -> listener.onImageAvailable(this));
        }
    }

    @Override
    public synchronized ImageProxy acquireLatestImage() {
        ImageProxy latest = images.pollLast();
        while (!images.isEmpty()) {
            images.removeFirst().close();
        }
        return latest;
    }

    @Override
    public synchronized void close() {
        closed = true;
        while (!images.isEmpty()) {
            images.removeFirst().close();
        }
    }

    @Override
    public synchronized void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
