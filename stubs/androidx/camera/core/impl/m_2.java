package androidx.camera.core.impl;

/** Stand-in for CameraX's PreviewConfig (shrunk name m_2). */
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
