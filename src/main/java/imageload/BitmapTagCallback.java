/*
 * Receives the outcome of a bitmap load and puts the bitmap on a HeadImageView only while that
 * view's tag still equals the tag given at construction.
 */
package imageload;

import android.graphics.Bitmap;

import com.qiyukf.unicorn.ysfkit.uikit.common.ui.imageview.HeadImageView;

import bitmapload.BitmapLoadCallback;

public class BitmapTagCallback implements BitmapLoadCallback {
    public final HeadImageView view;
    public final Object tag;

    public BitmapTagCallback(HeadImageView view, Object tag) {
        this.view = view;
        this.tag = tag;
    }

    /**
     * A null view tag never matches, even when the stored tag is null.
     */
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // only apply the bitmap if the view still shows the same item
        if (view.getTag() != null && view.getTag().equals(tag)) {
            view.setImageBitmap(bitmap);
        }
    }

    /**
     * Failures are ignored, so the view keeps whatever image it already shows.
     */
    @Override
    public void onLoadFailed(Throwable t) {

    }
}
