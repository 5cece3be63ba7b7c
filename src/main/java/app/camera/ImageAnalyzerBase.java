package app.camera;

import com.google.common.util.concurrent.ListenableFuture;

import app.futures.Futures;
import app.image.ImageSource;
import app.os.OperationCanceledException;

public abstract class ImageAnalyzerBase implements ImageSource.OnImageAvailableListener {
  public final Object lock = new Object();
  public boolean running = true;

  @Override
  public void onImageAvailable(ImageSource imageReader) {
    // An IllegalStateException from acquiring or analyzing is logged and that frame is dropped;
    // other exceptions propagate.
    try {
      ImageProxy image = acquireImage(imageReader);
      // A null acquisition means no frame, so analysis is skipped.
      if (image != null) {
        analyzeImage(image);
      }
    } catch (IllegalStateException e) {
      Logger.error("ImageAnalysisAnalyzer", "Failed to acquire image.", e);
    }
  }

  public abstract ImageProxy acquireImage(ImageSource imageSource);

  public abstract void analyzeImage(ImageProxy imageProxy);

  /**
   * Always returns an already-failed future carrying OperationCanceledException.
   */
  public ListenableFuture<Void> failedFuture(ImageProxy imageProxy) {
    synchronized (this.lock) {
    }
    OperationCanceledException e = new OperationCanceledException("No analyzer or executor currently set.");
    return new Futures.FailedFuture<>(e);
  }
}
