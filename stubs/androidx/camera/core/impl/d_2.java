package androidx.camera.core.impl;

/**
 * Stand-in for CameraX's Config (shrunk name d_2): options read by key, each with a fallback.
 * a_2 is the Option key (equal by id), b_2 the OptionPriority.
 */
public interface d_2 {
    <T> T c(a_2<T> option, T valueIfMissing);

    final class a_2<T> {
        public final String id;

        public a_2(String id) {
            this.id = id;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a_2 && ((a_2<?>) other).id.equals(id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }
    }

    enum b_2 {
        ALWAYS_OVERRIDE,
        REQUIRED,
        OPTIONAL
    }
}
