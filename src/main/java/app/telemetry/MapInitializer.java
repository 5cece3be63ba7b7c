package app.telemetry;

/**
 * A camera update handed to MapGLView.moveCamera. getInstance gives the SDK's initialiser, which
 * exists once MapFragmentDelegateImpl.initialize has set MapConfig.appContext.
 */
public class MapInitializer {
    private static final MapInitializer initializer = new MapInitializer(null);

    public final CameraUpdate update;

    public MapInitializer(CameraUpdate update) {
        this.update = update;
    }

    public static MapInitializer getInstance() {
        return MapConfig.appContext == null ? null : initializer;
    }
}
