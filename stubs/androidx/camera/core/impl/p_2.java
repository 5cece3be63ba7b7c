package androidx.camera.core.impl;

/** Stand-in for CameraX's UseCaseConfig (shrunk name p_2), with the target options it inherits. */
public interface p_2<T> extends d_2 {
    /** surface occupancy priority */
    a_2<Integer> i = new a_2<>("camerax.core.useCase.surfaceOccupancyPriority");
    a_2<Class<?>> j = new a_2<>("camerax.core.target.class");
    a_2<String> k = new a_2<>("camerax.core.target.name");

    /** the target rotation, read from the same option as h_2.g */
    default int d() {
        return c(h_2.f, 0);
    }

    /** getTargetName(valueIfMissing) */
    default String f(String valueIfMissing) {
        return c(k, valueIfMissing);
    }
}
