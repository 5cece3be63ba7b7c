/*
 * Gives the picture picker an ImageEngine whose grid thumbnails load through Glide, centre-cropped
 * into the given view.
 */
package imageengine;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture picker's image loading, through Glide.
 */
public final class ImageEngines {
    /**
     * The private constructor means the class has no instances; create is its only entry point.
     */
    private ImageEngines() {
    }

    public static ImageEngine create() {
        return new ImageEngine() {
            @Override
            public void loadGridImage(Context context, String url, ImageView imageView) {
                Glide.with(context).load(url).centerCrop().into(imageView);
            }
        };
    }
}
