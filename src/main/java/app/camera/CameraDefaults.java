/*
 * Returns the shared default filter identity, ignoring the filter passed in.
 */
package app.camera;

import cameracore.FilterId;

public final class CameraDefaults {
    public static FilterId getDefault(CameraFilter identity) {
        return CameraFilter.DEFAULT;
    }
}
