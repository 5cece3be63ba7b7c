package app.telemetry;

/** The overlays of a map, in fixed slots; an empty slot is null. */
public class OverlayManager {
    public Overlay[] overlays = new Overlay[0];

    /** Destroys every overlay and empties the slots. */
    public void clear() {
        for (Overlay overlay : overlays) {
            if (overlay != null) {
                overlay.onDestroy();
            }
        }
        overlays = new Overlay[0];
    }
}
