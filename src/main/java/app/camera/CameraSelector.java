/*
 * Selects cameras by running an ordered chain of filters over their info objects. The builder
 * collects filters in insertion order. filter() feeds each filter the previous filter's output and
 * then maps the surviving infos back to the camera handles passed in. Each of the two presets
 * holds a single lens-facing filter, 0 for front and 1 for back.
 */
package app.camera;

import cameracore.CameraHandle;
import cameracore.LensFacingFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_FRONT_CAMERA;
    public static final CameraSelector DEFAULT_BACK_CAMERA;
    public LinkedHashSet<CameraFilter> filters;

    static {
        Builder frontBuilder = new Builder();
        frontBuilder.addLensFacing(0);
        DEFAULT_FRONT_CAMERA = frontBuilder.build();
        Builder backBuilder = new Builder();
        backBuilder.addLensFacing(1);
        DEFAULT_BACK_CAMERA = backBuilder.build();
    }

    public CameraSelector(LinkedHashSet<CameraFilter> linkedHashSet) {
        this.filters = linkedHashSet;
    }

    /**
     * Throws IllegalArgumentException when any filter returns an empty list, or an info that
     * earlier filters did not keep. For example, with cameras A, B and C, a first filter returning
     * [A, B] followed by a second returning [C] fails, while a second returning [B] leaves only B.
     */
    public final LinkedHashSet<CameraHandle> filter(LinkedHashSet<CameraHandle> cameras) {
        List list = new ArrayList();
        Iterator cameraIterator = cameras.iterator();
        while (cameraIterator.hasNext()) {
            list.add(((CameraHandle) cameraIterator.next()).getInfo());
        }
        ArrayList allCameraInfos = new ArrayList(list);
        List outputCameraInfos = new ArrayList(list);
        Iterator filterIterator = this.filters.iterator();
        while (filterIterator.hasNext()) {
            // Filters get a read-only view, so each must return a new list rather than edit the
            // current one.
            list = ((CameraFilter) filterIterator.next()).filter(Collections.unmodifiableList(outputCameraInfos));
            if (list.isEmpty()) {
                throw new IllegalArgumentException("No available camera can be found.");
            } else if (allCameraInfos.containsAll(list)) {
                allCameraInfos.retainAll(list);
                outputCameraInfos = list;
            } else {
                throw new IllegalArgumentException("The output isn't contained in the input.");
            }
        }
        // Walks the original set, so the result keeps the caller's camera order.
        LinkedHashSet<CameraHandle> outputCameras = new LinkedHashSet();
        Iterator candidateIterator = cameras.iterator();
        while (candidateIterator.hasNext()) {
            CameraHandle camera = (CameraHandle) candidateIterator.next();
            if (outputCameraInfos.contains(camera.getInfo())) {
                outputCameras.add(camera);
            }
        }
        return outputCameras;
    }

    public static final class Builder {
        public final LinkedHashSet<CameraFilter> filters = new LinkedHashSet();

        public final Builder addLensFacing(int lensFacing) {
            this.filters.add(new LensFacingFilter(lensFacing));
            return this;
        }

        public final CameraSelector build() {
            return new CameraSelector(this.filters);
        }
    }
}
