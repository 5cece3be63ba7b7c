// Stand-in for the CameraX internals app.camera calls (shrunk names kept), called members only:
// ImageAnalysisConfig.
package androidx.camera.core.impl;

public final class e_2 implements p_2<Object>, h_2 {
    /** Backpressure strategy: 0 keeps only the latest image, 1 blocks the producer. */
    public static final a_2<Integer> q_3 = a_2.a("camerax.core.imageAnalysis.backpressureStrategy", Integer.class);
    public static final a_2<Integer> t = a_2.a("camerax.core.imageAnalysis.imageQueueDepth", Integer.class);
    public final l_2 config;

    public e_2(l_2 config) {
        this.config = config;
    }

    @Override
    public <T> T c(a_2<T> option, T valueIfMissing) {
        return config.c(option, valueIfMissing);
    }
}
