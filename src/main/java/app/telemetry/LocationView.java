/*
 * An image view that keeps normal, pressed and disabled button bitmaps and starts with the normal
 * one shown. Unlike the compass, it starts visible.
 */
package app.telemetry;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** The "my location" button. */
public class LocationView extends ImageView {
    public Bitmap iconBitmap;
    public Bitmap pressedBitmap;
    public Bitmap disabledBitmap;

    public LocationView(Context context, Bitmap icon, Bitmap pressed, Bitmap disabled) {
        super(context);
        iconBitmap = icon;
        pressedBitmap = pressed;
        disabledBitmap = disabled;
        setImageBitmap(icon);
    }
}
