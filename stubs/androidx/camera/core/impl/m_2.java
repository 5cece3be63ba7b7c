// Stand-in for the CameraX internals app.camera calls (shrunk names kept), called members only:
// PreviewConfig.
package androidx.camera.core.impl;

public final class m_2 implements p_2<Object>, h_2 {
    public final l_2 config;

    public m_2(l_2 config) {
        this.config = config;
    }

    @Override
    public <T> T c(a_2<T> option, T valueIfMissing) {
        return config.c(option, valueIfMissing);
    }
}
