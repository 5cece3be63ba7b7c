package progress;

/** Progress of an upload request: bytes sent so far of the total. */
public interface ProgressListener {
    void onProgress(Object request, long current, long total);
}
