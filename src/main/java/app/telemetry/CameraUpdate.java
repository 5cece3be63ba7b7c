package app.telemetry;

import m8.CameraPosition;

/** A camera move; a null position leaves the camera where it is. */
public class CameraUpdate {
    public final CameraPosition position;

    private CameraUpdate(CameraPosition position) {
        this.position = position;
    }

    public static CameraUpdate fromCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
