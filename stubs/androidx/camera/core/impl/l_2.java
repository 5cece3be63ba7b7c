// Stand-in for the CameraX internals app.camera calls (shrunk names kept), called members only:
// OptionsBundle, a frozen copy of a set of options.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public class l_2 implements d_2 {
    protected final Map<a_2<?>, Object> values = new HashMap<>();
    protected final Map<a_2<?>, b_2> priorities = new HashMap<>();

    /** A copy of config; later changes to config do not reach it. */
    public static l_2 i(d_2 config) {
        l_2 copy = new l_2();
        if (config instanceof l_2) {
            copy.values.putAll(((l_2) config).values);
            copy.priorities.putAll(((l_2) config).priorities);
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T c(a_2<T> option, T valueIfMissing) {
        return values.containsKey(option) ? (T) values.get(option) : valueIfMissing;
    }
}
