package bitmapload;

import android.graphics.Bitmap;

/** Hears the end of an image load: the bitmap, or why it failed. */
public interface BitmapLoadCallback {
    void onBitmapLoaded(Bitmap bitmap);

    void onLoadFailed(Throwable t);
}
