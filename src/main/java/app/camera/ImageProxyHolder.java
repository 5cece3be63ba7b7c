/*
 * Forwards acquireLatestImage to the wrapped reader; the class supports none of the other reader
 * operations.
 */
package app.camera;

import java.util.concurrent.Executor;

import impl.ImageReaderProxy;

/**
 * release, close and setOnImageAvailableListener throw NullPointerException when called.
 */
public class ImageProxyHolder implements ImageReaderProxy {
    /**
     * Typed as Object, so it must hold an ImageReaderProxy or each acquire call throws
     * ClassCastException; a null delegate gives NullPointerException.
     */
    public Object delegate;
    public int count;
    public boolean closed;

    @Override // impl.ImageReaderProxy
    public ImageProxy acquireLatestImage() {
        return ((ImageReaderProxy) this.delegate).acquireLatestImage();
    }

    public void release() {
        throw null;
    }

    @Override // impl.ImageReaderProxy
    public void close() {
        throw null;
    }

    public void setOnImageAvailableListener(ImageReaderProxy.OnImageAvailableListener listener, Executor executor) {
        throw null;
    }
}
