/*
 * Image hand-off runs on backgroundExecutor, and analysis runs on the user's executor. The busy
 * flag and the pending image, both guarded by lock, keep analyses to one at a time. When an
 * analysis ends, any waiting image is fed back through analyzeImage.
 */
package app.camera;

import java.util.concurrent.Executor;

import impl.ImageReaderProxy;

/**
 * Keeps only the latest image: while the analyzer is busy, a newer image replaces the one
 * waiting, and the replaced one is closed. Images are taken on the background executor.
 */
public final class ExecutorImageAnalyzer extends ImageAnalyzerBase {
    public final Executor backgroundExecutor;
    public ImageProxy pending;
    /**
     * True from the moment an analysis is dispatched until its analyze call returns.
     */
    public boolean busy;

    public ExecutorImageAnalyzer(Executor backgroundExecutor) {
        this.backgroundExecutor = backgroundExecutor;
    }

    @Override
    public void onImageAvailable(ImageReaderProxy reader) {
        backgroundExecutor.execute(() -> super.onImageAvailable(reader));
    }

    @Override
    public ImageProxy acquireImage(ImageReaderProxy reader) {
        return reader.acquireLatestImage();
    }

    @Override
    public void analyzeImage(ImageProxy image) {
        Executor executor;
        ImageAnalysis.Analyzer analyzer;
        synchronized (this.lock) {
            executor = this.userExecutor;
            analyzer = this.subscribedAnalyzer;
            if (!this.running || executor == null || analyzer == null) {
                image.close();
                return;
            }
            if (this.busy) {
                if (this.pending != null) {
                    // Example: images A, B and C arrive while A is analyzed. B waits; then C
                    // closes B and takes its place, so C is the next image analyzed.
                    this.pending.close();
                }
                this.pending = image;
                return;
            }
            this.busy = true;
        }
        executor.execute(() -> {
            analyzer.analyze(image);
            ImageProxy next;
            synchronized (this.lock) {
                this.busy = false;
                next = this.pending;
                this.pending = null;
            }
            if (next != null) {
                // The waiting image goes through the running and analyzer checks again, so if the
                // analyzer was stopped in the meantime, the image is closed there.
                backgroundExecutor.execute(() -> analyzeImage(next));
            }
        });
    }
}
