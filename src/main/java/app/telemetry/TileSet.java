/*
 * A HashSet of tiles, deduplicated by Tile.equals on x, y, zoom and layer.
 */
package app.telemetry;

import java.util.HashSet;

public class TileSet extends HashSet<Tile> {
}
