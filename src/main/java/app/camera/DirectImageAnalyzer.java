package app.camera;

import java.util.concurrent.Executor;

import impl.ImageReaderProxy;

/** Hands every image to the analyzer in turn; the camera waits while images are held. */
public final class DirectImageAnalyzer extends ImageAnalyzerBase {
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
        }
        if (!this.running || executor == null || analyzer == null) {
            image.close();
            return;
        }
        executor.execute(() -> analyzer.analyze(image));
    }
}
