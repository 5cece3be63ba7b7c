package app.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import androidx.core.util.Consumer;

/**
 * Draws preview frames onto the surface the preview's provider gave, on its own thread. A frame
 * that arrives before the last one was drawn replaces it.
 */
public final class Renderer {
    public final HandlerThread thread;
    public final Handler handler;
    public final Matrix transform = new Matrix();
    public Surface target;
    public Bitmap frame;
    public Runnable pendingRunnable;
    /** Told true once the renderer has let go of its surface. */
    public Consumer<Boolean> listener;
    public volatile int framesDrawn;
    private Canvas canvas;

    public Renderer(Surface target) {
        this.target = target;
        this.thread = new HandlerThread("PreviewRenderer");
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper());
    }

    public Surface getTarget() {
        return target;
    }

    public synchronized Bitmap getFrame() {
        return frame;
    }

    public synchronized void render(Bitmap frame) {
        this.frame = frame;
        if (pendingRunnable == null) {
            pendingRunnable = new PreviewRunnable(this, 0);
            handler.post(pendingRunnable);
        }
    }

    public void draw(Bitmap frame, Matrix transform) {
        canvas = target.lockCanvas(null);
        canvas.drawBitmap(frame, transform, null);
    }

    public void swapBuffers() {
        target.unlockCanvasAndPost(canvas);
        canvas = null;
        framesDrawn++;
    }

    /** Stops drawing; the listener is told once the surface is let go. */
    public void release() {
        handler.post(new PreviewRunnable(this, 1));
    }

    public synchronized void releaseResources() {
        target = null;
        frame = null;
    }

    public void notifyListener(boolean released) {
        listener.accept(released);
    }
}
