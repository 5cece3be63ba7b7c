package androidx.camera.core.impl;

import android.util.Size;

/** Stand-in for CameraX's ImageOutputConfig (shrunk name h_2): the output options of a use case. */
public interface h_2 extends d_2 {
    /** target aspect ratio */
    a_2<Integer> b = new a_2<>("camerax.core.imageOutput.targetAspectRatio");
    /** target resolution */
    a_2<Size> d = new a_2<>("camerax.core.imageOutput.targetResolution");
    /** default resolution */
    a_2<Size> e = new a_2<>("camerax.core.imageOutput.defaultResolution");
    /** target rotation */
    a_2<Integer> f = new a_2<>("camerax.core.imageOutput.targetRotation");

    /** getTargetRotation(valueIfMissing) */
    default int g(int valueIfMissing) {
        return c(f, valueIfMissing);
    }
}
