package app.camera;

/** What is known of an image besides its pixels. */
public interface ImageInfo {
    long getTimestamp();

    int getRotationDegrees();
}
