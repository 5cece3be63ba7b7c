package androidx.camera.core.impl;

/** Stand-in for CameraX's ImageAnalysisConfig (shrunk name e_2). */
public final class e_2 implements p_2<Object>, h_2 {
    /** backpressure strategy: 0 keep only latest, 1 block producer */
    public static final a_2<Integer> q_3 = new a_2<>("camerax.core.imageAnalysis.backpressureStrategy");
    /** image queue depth */
    public static final a_2<Integer> t = new a_2<>("camerax.core.imageAnalysis.imageQueueDepth");
    public final l_2 config;

    public e_2(l_2 config) {
        this.config = config;
    }

    @Override
    public <T> T c(a_2<T> option, T valueIfMissing) {
        return config.c(option, valueIfMissing);
    }
}
