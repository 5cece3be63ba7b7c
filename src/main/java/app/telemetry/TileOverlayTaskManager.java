package app.telemetry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Shared background tasks of the maps registered in maps. */
public class TileOverlayTaskManager {
    public static final TileOverlayTaskManager instance = new TileOverlayTaskManager();

    public final List<MapGLView> maps = new CopyOnWriteArrayList<>();
}
