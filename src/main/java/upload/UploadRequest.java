package upload;

/** One file upload: where it goes and which local file it sends. */
public class UploadRequest {
    public final String objectKey;
    public final String filePath;

    public UploadRequest(String objectKey, String filePath) {
        this.objectKey = objectKey;
        this.filePath = filePath;
    }
}
