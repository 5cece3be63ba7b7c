package callback;

/** Told how far an upload has got, in bytes. */
public interface ProgressCallback {
    void onProgress(Object request, long currentSize, long totalSize);
}
