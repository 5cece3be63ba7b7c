/*
 * Keeps the six constructor arguments as public final fields, with no checks and no copies.
 */
package androidx.camera.core.impl;

import java.util.List;

import impl.TagBundle;

/** Stand-in for CameraX's CaptureConfig (shrunk name b_2): one capture request's settings. */
public final class b_2 {
    /** the JPEG rotation option */
    public static final d_2.a_2<Integer> e = new d_2.a_2<>("camerax.core.captureConfig.rotation");
    public final List<?> surfaces;
    public final l_2 options;
    public final int template;
    public final List<?> callbacks;
    public final boolean useRepeatingSurface;
    public final TagBundle tagBundle;

    public b_2(List<?> surfaces, l_2 options, int template, List<?> callbacks, boolean useRepeatingSurface, TagBundle tagBundle) {
        this.surfaces = surfaces;
        this.options = options;
        this.template = template;
        this.callbacks = callbacks;
        this.useRepeatingSurface = useRepeatingSurface;
        this.tagBundle = tagBundle;
    }
}
