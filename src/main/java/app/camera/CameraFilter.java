/*
 * Camera filters narrow a list of camera info sources and expose an identity; DEFAULT is created
 * once, from a new plain Object, when the interface initializes.
 */
package app.camera;

import cameracore.FilterId;
import cameracore.ObjectFilterId;

import java.util.List;

public interface CameraFilter {

    FilterId DEFAULT = createDefault();

    FilterId getIdentity();

    List<CameraInfoSource> filter(List<CameraInfoSource> cameraInfos);

    static FilterId createDefault() {
        Object identifier = new Object();
        return new ObjectFilterId(identifier);
    }
}
