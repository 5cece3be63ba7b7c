package app.telemetry;

import android.graphics.PointF;

import m8.LatLng;

/**
 * Web Mercator projection of a map view: the centre in metres, the metres per pixel (scale) at the
 * current zoom level, the tile size in pixels and the screen point the centre is drawn at.
 */
public class Projection {
    private static final double HALF_WORLD = 2.003750834E7;

    public GeoPoint center;
    public double scale;
    public int tilePixels = 256;
    public final PointF screenCenter = new PointF();
    private int level;

    public void moveTo(LatLng target, float zoom) {
        double x = target.longitude * HALF_WORLD / 180;
        double y = Math.log(Math.tan((90 + target.latitude) * Math.PI / 360)) * HALF_WORLD / Math.PI;
        center = new GeoPoint(x, y, false);
        level = Math.round(zoom);
        scale = 2 * HALF_WORLD / ((double) tilePixels * (1 << level));
    }

    public int zoomLevel() {
        return level;
    }

    /** Where point is drawn when center is drawn at screenCenter. */
    public PointF geoToPixel(GeoPoint point, GeoPoint center, PointF screenCenter, double scale) {
        return new PointF((float) (screenCenter.x + (point.getX() - center.getX()) / scale),
                (float) (screenCenter.y - (point.getY() - center.getY()) / scale));
    }

    /** The top left corner of tile (x, y) on screen, or null when the tile is off the screen or the world. */
    public PointF tilePixel(int x, int y, int centerX, int centerY, PointF centerPixel, int width, int height) {
        float left = centerPixel.x + (x - centerX) * tilePixels;
        float top = centerPixel.y + (y - centerY) * tilePixels;
        if (x < 0 || y < 0 || x >= 1 << level || y >= 1 << level
                || left >= width || top >= height || left + tilePixels <= 0 || top + tilePixels <= 0) {
            return null;
        }
        return new PointF(left, top);
    }
}
