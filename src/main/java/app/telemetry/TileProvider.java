package app.telemetry;

/** A tile layer told when the map's camera moved. */
public interface TileProvider {
    void updateTiles(boolean force, boolean overlay);
}
