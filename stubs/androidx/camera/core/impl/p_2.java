// Stand-in for the CameraX internals app.camera calls (shrunk names kept), called members only:
// UseCaseConfig, the options every use case has.
package androidx.camera.core.impl;

public interface p_2<T> extends d_2 {
    a_2<Integer> i = a_2.a("camerax.core.useCase.surfaceOccupancyPriority", Integer.class);
    a_2<String> TARGET_NAME = a_2.a("camerax.core.target.name", String.class);

    /** The target rotation; 0 when unset. */
    default int d() {
        return c(h_2.c, 0);
    }

    /** The target name, or valueIfMissing. */
    default String f(String valueIfMissing) {
        return c(TARGET_NAME, valueIfMissing);
    }
}
