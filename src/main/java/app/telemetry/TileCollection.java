/*
 * An ArrayList subtype with no added members; TileOptions.tiles holds a layer's tiles in one.
 */
package app.telemetry;

import java.util.ArrayList;

public class TileCollection<T> extends ArrayList<T> {
}
