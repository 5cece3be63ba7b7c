package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for CameraX's OptionsBundle (shrunk name l_2): a fixed copy of a set of options. */
public class l_2 implements d_2 {
    public final Map<a_2<?>, Object> options;

    protected l_2(Map<a_2<?>, Object> options) {
        this.options = options;
    }

    /** OptionsBundle.from: a copy that later changes to the source do not reach. */
    public static l_2 i(k_2 source) {
        return new l_2(new HashMap<>(source.options));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T c(a_2<T> option, T valueIfMissing) {
        return options.containsKey(option) ? (T) options.get(option) : valueIfMissing;
    }
}
