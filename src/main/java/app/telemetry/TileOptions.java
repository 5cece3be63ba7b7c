package app.telemetry;

/** Options and state of one tile layer: the tiles shown, the zoom range, the source and caches. */
public class TileOptions {
    public boolean visible = true;
    public TileCollection<Tile> tiles = new TileCollection<>();
    public float maxZoom = 20;
    public float minZoom = 3;
    public BitmapManager memoryCache;
    public int layerIndex;
    public boolean useDiskCache;
    public BaseTileProvider tileSource;
    public DiskCache diskCache;
}
