package app.telemetry;

import android.graphics.PointF;

import java.util.Objects;

/**
 * One map tile of a layer. The cache key leaves the layer out, so every layer's lookup of the same
 * cell finds the same bitmap. status -1 marks a tile to be fetched from the network.
 */
public class Tile {
    public final int x;
    public final int y;
    public final int zoom;
    public final int layerIndex;
    public final String cacheKey;
    public PointF screenPoint;
    public int cacheIndex = -1;
    public int status;

    public Tile(int x, int y, int zoom, int layerIndex) {
        this.x = x;
        this.y = y;
        this.zoom = zoom;
        this.layerIndex = layerIndex;
        cacheKey = x + "-" + y + "-" + zoom;
    }

    public Tile(Tile tile) {
        this(tile.x, tile.y, tile.zoom, tile.layerIndex);
        screenPoint = tile.screenPoint;
        cacheIndex = tile.cacheIndex;
        status = tile.status;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Tile && ((Tile) o).x == x && ((Tile) o).y == y && ((Tile) o).zoom == zoom
                && ((Tile) o).layerIndex == layerIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, zoom, layerIndex);
    }
}
