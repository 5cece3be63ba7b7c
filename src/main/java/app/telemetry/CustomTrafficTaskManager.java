package app.telemetry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Shared background tasks of the maps registered in maps. */
public class CustomTrafficTaskManager {
    public static final CustomTrafficTaskManager instance = new CustomTrafficTaskManager();

    public final List<MapGLView> maps = new CopyOnWriteArrayList<>();
}
