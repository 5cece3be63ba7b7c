package cameraconfig;

import androidx.camera.core.impl.d_2;
import androidx.camera.core.impl.p_2;

/** The target options every use case config carries: the use case class and its name. */
public final class TargetOptions {
    public static final d_2.a_2<Class<?>> TARGET_CLASS = p_2.j;
    public static final d_2.a_2<String> TARGET_NAME = p_2.k;
}
