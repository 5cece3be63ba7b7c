package androidx.camera.core.impl;

import java.util.HashMap;

/** Stand-in for CameraX's MutableOptionsBundle (shrunk name k_2). */
public final class k_2 extends l_2 {
    private k_2() {
        super(new HashMap<>());
    }

    /** MutableOptionsBundle.create */
    public static k_2 l() {
        return new k_2();
    }

    /** insertOption; the priority is accepted and the value stored. */
    public <T> void m(a_2<T> option, b_2 priority, T value) {
        options.put(option, value);
    }
}
