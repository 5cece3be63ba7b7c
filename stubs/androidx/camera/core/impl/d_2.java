// Stand-in for the CameraX internals app.camera calls (shrunk names kept), called members only:
// Config, a read-only set of options.
package androidx.camera.core.impl;

public interface d_2 {
    /** The value of option, or valueIfMissing when it is not set. */
    <T> T c(a_2<T> option, T valueIfMissing);

    /** Option: a key, equal to any other option with the same id. */
    final class a_2<T> {
        public final String id;
        public final Class<?> valueClass;

        private a_2(String id, Class<?> valueClass) {
            this.id = id;
            this.valueClass = valueClass;
        }

        public static <T> a_2<T> a(String id, Class<?> valueClass) {
            return new a_2<>(id, valueClass);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof a_2 && id.equals(((a_2<?>) o).id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }
    }

    /** OptionPriority, strongest first: a value is not replaced by one of weaker priority. */
    enum b_2 {
        ALWAYS_OVERRIDE, REQUIRED, OPTIONAL
    }
}
