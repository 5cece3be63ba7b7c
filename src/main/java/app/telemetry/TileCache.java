package app.telemetry;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/** Batches of tiles waiting for the layer's workers. */
public class TileCache extends LinkedBlockingQueue<ArrayList<Tile>> {
    /** Queues a copy of tiles; replace drops the batches still waiting, as they are out of view now. */
    public void addTiles(ArrayList<Tile> tiles, boolean replace) {
        if (replace) {
            clear();
        }
        add(new ArrayList<>(tiles));
    }
}
