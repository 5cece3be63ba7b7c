package app.telemetry;

import android.content.Context;

/** Global map configuration. The screen size is the map view's, set when it is laid out. */
public class MapConfig {
    public static Context appContext;
    public static int tileSize = 256;
    public static float scale = 1.0F;
    /** 2 takes tiles from the wprd servers, anything else from the webrd ones */
    public static int tileServerType = 1;
    public static int screenWidth;
    public static int screenHeight;
}
