package app.telemetry;

/** One tile overlay of a map: its layer, and whether a tile URL was asked for. */
public class TileLayerHolder {
    public TileLayerBase tileLayer;
    public boolean tileRequested;
}
