package storage;

/** An object-storage upload: the object's key and the local file it sends. */
public class UploadRequest {
    public final String objectKey;
    public final String uploadFilePath;

    public UploadRequest(String objectKey, String uploadFilePath) {
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }
}
