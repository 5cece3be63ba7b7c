// Stand-in for the CameraX internals app.camera calls (shrunk names kept), called members only:
// MutableOptionsBundle.
package androidx.camera.core.impl;

public class k_2 extends l_2 {
    public static k_2 l() {
        return new k_2();
    }

    /** Sets option, unless it holds a value of stronger priority. */
    public <T> void m(a_2<T> option, b_2 priority, T value) {
        b_2 old = priorities.get(option);
        if (old != null && old.compareTo(priority) < 0) return;
        values.put(option, value);
        priorities.put(option, priority);
    }
}
