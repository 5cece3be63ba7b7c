/*
 * An image view that holds a normal and a pressed compass bitmap and shows the normal one.
 */
package app.telemetry;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/** The compass, hidden until the map's options turn it on. */
public class CompassView extends ImageView {
    public Bitmap compassBitmap;
    public Bitmap pressedBitmap;

    public CompassView(Context context, Bitmap compass, Bitmap pressed) {
        super(context);
        compassBitmap = compass;
        pressedBitmap = pressed;
        setImageBitmap(compass);
        // GONE takes no layout space until something makes the view visible.
        setVisibility(View.GONE);
    }
}
