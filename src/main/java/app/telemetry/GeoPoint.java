package app.telemetry;

/** A point in Web Mercator metres; geodetic tells whether it came from a latitude and longitude. */
public class GeoPoint {
    private final double x;
    private final double y;
    public final boolean geodetic;

    public GeoPoint(double x, double y, boolean geodetic) {
        this.x = x;
        this.y = y;
        this.geodetic = geodetic;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
