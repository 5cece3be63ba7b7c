package media;

/** A picked media file. */
public interface MediaItem {
    String getPath();
}
