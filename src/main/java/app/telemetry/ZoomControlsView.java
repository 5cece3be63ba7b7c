/*
 * Keeps the zoom-in, zoom-out and disabled icons and a click listener. The constructor only stores
 * the bitmaps and adds no child views.
 */
package app.telemetry;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

/** The zoom in and zoom out buttons. */
public class ZoomControlsView extends LinearLayout {
    public Bitmap zoomInIcon;
    public Bitmap zoomOutIcon;
    public Bitmap disabledIcon;
    public View.OnClickListener listener;

    public ZoomControlsView(Context context, Bitmap zoomIn, Bitmap zoomOut, Bitmap disabled) {
        super(context);
        zoomInIcon = zoomIn;
        zoomOutIcon = zoomOut;
        disabledIcon = disabled;
    }
}
