/*
 * Narrows a list of camera info sources to those whose lens facing equals the value fixed at
 * construction, in their input order. The filter's identity is not built here but taken from
 * CameraDefaults for this instance.
 */
package cameracore;

import java.util.ArrayList;
import java.util.List;

import app.camera.CameraDefaults;
import app.camera.CameraFilter;
import app.camera.CameraInfoSource;

/** Keeps the cameras whose lens faces the given way (0 front, 1 back). */
public final class LensFacingFilter implements CameraFilter {
    public final int lensFacing;

    public LensFacingFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override
    public FilterId getIdentity() {
        return CameraDefaults.getDefault(this);
    }

    @Override
    public List<CameraInfoSource> filter(List<CameraInfoSource> cameraInfos) {
        // The result is a new list, so the caller's list is not changed, and an empty input gives
        // an empty result.
        List<CameraInfoSource> result = new ArrayList<>();
        for (CameraInfoSource info : cameraInfos) {
            if (info.getLensFacing() == lensFacing) {
                result.add(info);
            }
        }
        return result;
    }
}
