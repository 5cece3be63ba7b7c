package app.telemetry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Shared background tasks of the maps registered in maps. */
public class BuildingOverlayTaskManager {
    public static final BuildingOverlayTaskManager instance = new BuildingOverlayTaskManager();

    public final List<MapGLView> maps = new CopyOnWriteArrayList<>();
}
