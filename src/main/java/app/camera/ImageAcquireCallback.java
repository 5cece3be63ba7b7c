package app.camera;

import concurrent.FutureAdapter;
import impl.ImageReaderProxy;

public final class ImageAcquireCallback implements ImageReaderProxy.OnImageAvailableListener {
    public final FutureAdapter.Completer completer;

    public ImageAcquireCallback(FutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override // impl.ImageReaderProxy.OnImageAvailableListener
    public final void onImageAvailable(ImageReaderProxy reader) {
        FutureAdapter.Completer completer = this.completer;
        try {
            ImageProxy acquireLatestImage = reader.acquireLatestImage();
            if (acquireLatestImage == null) {
                completer.setException(new IllegalStateException("Unable to acquire image"));
            } else if (!completer.set(acquireLatestImage)) {
                acquireLatestImage.close();
            }
        } catch (IllegalStateException e) {
            completer.setException(e);
        }
    }
}
