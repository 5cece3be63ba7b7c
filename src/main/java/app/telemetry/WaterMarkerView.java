/*
 * Draws one logo bitmap along the bottom edge of the view: textBitmap in satellite mode, otherwise
 * logoBitmap.
 */
package app.telemetry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** The map's logo, with its satellite variant, drawn at the bottom left (logoPosition 0). */
public class WaterMarkerView extends View {
    public int logoPosition;
    public boolean satelliteMode;
    public Bitmap logoBitmap;
    public Bitmap textBitmap;
    public Paint logoPaint = new Paint();

    public WaterMarkerView(Context context, Bitmap logoBitmap, Bitmap textBitmap) {
        super(context);
        this.logoBitmap = logoBitmap;
        this.textBitmap = textBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap logo = satelliteMode ? textBitmap : logoBitmap;
        // If the chosen bitmap is null, nothing is drawn.
        if (logo != null && logoPaint != null) {
            // logoPosition 0 draws at the left edge, and any other value right-aligns the logo.
            // For example, a view 300 wide with an 80-wide logo gives x 220.
            float x = logoPosition == 0 ? 0 : getWidth() - logo.getWidth();
            canvas.drawBitmap(logo, x, getHeight() - logo.getHeight(), logoPaint);
        }
    }
}
