package app.telemetry;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** Bitmaps shared by the map controls; releaseAll recycles those still alive. */
public class MapResources {
    private static final List<Bitmap> bitmaps = new ArrayList<>();

    /** A plain square of one colour, standing in for a control's image. */
    public static synchronized Bitmap placeholder(int size, int color) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        bitmaps.add(bitmap);
        return bitmap;
    }

    public static synchronized void releaseAll() {
        for (Bitmap bitmap : bitmaps) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        bitmaps.clear();
    }
}
