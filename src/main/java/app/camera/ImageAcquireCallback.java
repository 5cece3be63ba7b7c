/*
 * Completes a CallbackToFutureAdapter future with the image the reader offers next, or fails the
 * future when none can be acquired.
 */
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import impl.ImageReaderProxy;

public final class ImageAcquireCallback implements ImageReaderProxy.OnImageAvailableListener {
    public final CallbackToFutureAdapter.Completer completer;

    public ImageAcquireCallback(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override // impl.ImageReaderProxy.OnImageAvailableListener
    public final void onImageAvailable(ImageReaderProxy reader) {
        CallbackToFutureAdapter.Completer completer = this.completer;
        try {
            ImageProxy image = reader.acquireLatestImage();
            if (image == null) {
                completer.setException(new IllegalStateException("Unable to acquire image"));
            } else if (!completer.set(image)) {
                image.close();
            }
        } catch (IllegalStateException e) {
            completer.setException(e);
        }
    }
}
