/*
 * Runs one of two jobs on a Renderer. Mode 0 draws the current frame with the stored transform and
 * swaps buffers; any other mode shuts the renderer down.
 */
package app.camera;

public final class PreviewRunnable implements Runnable {
    public final int mode;
    public final Renderer owner;

    public PreviewRunnable(Renderer renderer, int mode) {
        this.mode = mode;
        this.owner = renderer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                Renderer renderer = this.owner;
                // Cleared even when there is no target, and drawing happens only while a target
                // exists.
                renderer.pendingRunnable = null;
                if (renderer.getTarget() != null) {
                    renderer.draw(renderer.getFrame(), renderer.transform);
                    renderer.swapBuffers();
                }
                return;
            default:
                Renderer releasingRenderer = this.owner;
                // The thread is asked to quit after its queued work, and resources are then freed.
                // A listener, if set, is told with true.
                releasingRenderer.thread.quitSafely();
                releasingRenderer.releaseResources();
                if (releasingRenderer.listener != null) {
                    releasingRenderer.notifyListener(true);
                }
                return;
        }
    }
}
