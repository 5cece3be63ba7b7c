/*
 * Base for frame analyzers: the reader calls onImageAvailable, which hands acquisition and
 * analysis to subclasses, while lock guards the subscribed executor and analyzer pair.
 */
package app.camera;

import com.google.common.util.concurrent.ListenableFuture;

import android.os.OperationCanceledException;

import java.util.concurrent.Executor;

import futures.Futures;
import impl.ImageReaderProxy;

public abstract class ImageAnalyzerBase implements ImageReaderProxy.OnImageAvailableListener {
  public final Object lock = new Object();
  public boolean running = true;
  public Executor userExecutor;
  public ImageAnalysis.Analyzer subscribedAnalyzer;

  public void setAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
    // Both fields change together under lock, so code that also holds it sees a matching executor
    // and analyzer pair.
    synchronized (this.lock) {
      this.userExecutor = executor;
      this.subscribedAnalyzer = analyzer;
    }
  }

  @Override
  public void onImageAvailable(ImageReaderProxy imageReader) {
    try {
      ImageProxy image = acquireImage(imageReader);
      // A null image from acquireImage is skipped; an IllegalStateException during acquisition or
      // analysis is only logged, never rethrown.
      if (image != null) {
        analyzeImage(image);
      }
    } catch (IllegalStateException e) {
      Logger.error("ImageAnalysisAnalyzer", "Failed to acquire image.", e);
    }
  }

  public abstract ImageProxy acquireImage(ImageReaderProxy imageSource);

  public abstract void analyzeImage(ImageProxy imageProxy);

  public ListenableFuture<Void> failedFuture(ImageProxy imageProxy) {
    synchronized (this.lock) {
    }
    OperationCanceledException e = new OperationCanceledException("No analyzer or executor currently set.");
    return new Futures.FailedFuture<>(e);
  }
}
