package app.telemetry;

/** A tile source that names a URL for each tile. */
public abstract class BaseTileProvider {
    public abstract String getTileUrl(int x, int y, int z);
}
