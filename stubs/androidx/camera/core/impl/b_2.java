// Stand-in for the CameraX internals app.camera calls (shrunk names kept), called members only:
// CaptureConfig, one request to the camera.
package androidx.camera.core.impl;

import java.util.List;

public final class b_2 {
    /** Rotation of the captured image. */
    public static final d_2.a_2<Integer> e = d_2.a_2.a("camerax.core.captureConfig.rotation", Integer.class);
    public final List<?> surfaces;
    public final l_2 options;
    public final int templateType;
    public final List<?> callbacks;
    public final boolean useRepeatingSurface;
    public final Object tagBundle;

    public b_2(List<?> surfaces, l_2 options, int templateType, List<?> callbacks, boolean useRepeatingSurface, Object tagBundle) {
        this.surfaces = surfaces;
        this.options = options;
        this.templateType = templateType;
        this.callbacks = callbacks;
        this.useRepeatingSurface = useRepeatingSurface;
        this.tagBundle = tagBundle;
    }
}
