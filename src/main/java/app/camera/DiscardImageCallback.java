/*
 * Drains an image that was acquired by accident: it takes the latest image from the reader, logs
 * it and closes it so the reader gets its buffer back. The one shared instance holds no state.
 */
package app.camera;

import android.util.Log;

import impl.ImageReaderProxy;

public final class DiscardImageCallback implements ImageReaderProxy.OnImageAvailableListener {
    public static final DiscardImageCallback INSTANCE = new DiscardImageCallback();

    @Override // impl.ImageReaderProxy.OnImageAvailableListener
    public final void onImageAvailable(ImageReaderProxy reader) {
        ImageCapture.Defaults defaults = ImageCapture.DEFAULT_CONFIG;
        try {
            ImageProxy image = reader.acquireLatestImage();
            // Follows the try-with-resources shape: the image is closed on success and on failure,
            // and a failure while closing is attached to the original error as suppressed.
            try {
                Log.d("ImageCapture", "Discarding ImageProxy which was inadvertently acquired: " + image);
                if (image != null) {
                    image.close();
                }
            } catch (Throwable error) {
                if (image != null) {
                    try {
                        image.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
        } catch (IllegalStateException e) {
            Log.e("ImageCapture", "Failed to acquire latest image.", e);
        }
    }
}
