// Stand-in for the CameraX internals app.camera calls (shrunk names kept), called members only:
// ImageOutputConfig, the options of a use case's output image.
package androidx.camera.core.impl;

import android.util.Size;

public interface h_2 extends d_2 {
    a_2<Integer> b = a_2.a("camerax.core.imageOutput.targetAspectRatio", Integer.class);
    a_2<Integer> c = a_2.a("camerax.core.imageOutput.targetRotation", Integer.class);
    a_2<Size> d = a_2.a("camerax.core.imageOutput.targetResolution", Size.class);
    a_2<Size> e = a_2.a("camerax.core.imageOutput.defaultResolution", Size.class);

    /** The target rotation, or valueIfMissing. */
    default int g(int valueIfMissing) {
        return c(c, valueIfMissing);
    }
}
