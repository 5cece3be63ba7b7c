package app.telemetry;

/** Something drawn over the map (a marker, a line); it stops its updates while paused. */
public class Overlay {
    public boolean paused;
    public boolean destroyed;

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void onDestroy() {
        destroyed = true;
    }
}
