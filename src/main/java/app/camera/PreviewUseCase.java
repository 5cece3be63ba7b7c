/*
 * A preview use case built from an options bundle. The builder stamps the target class and a
 * unique target name, checks that two size options are not both set, and wraps the options into a
 * config. Once it is built, a caller supplies an executor and a provider. The use case then
 * creates a surface request for its suggested resolution and attached camera, hands it to the
 * provider on that executor, and marks itself active.
 */
package app.camera;

import cameraconfig.TargetOptions;
import executors.AppExecutors;

import java.util.UUID;
import java.util.concurrent.Executor;

public final class PreviewUseCase extends UseCase {
    public static final Defaults DEFAULTS = new Defaults();
    /**
     * Main-thread executor that is used until setSurfaceProvider supplies another.
     */
    public static final Executor DEFAULT_EXECUTOR = AppExecutors.mainThreadExecutor();
    public Executor surfaceExecutor;
    public boolean surfaceProvided;
    public SurfaceProvider surfaceProvider;
    public SurfaceRequest surfaceRequest;

    public static final class Defaults {
        public static final androidx.camera.core.impl.m_2 DEFAULT_CONFIG;

        static {
            // Builds the default config with option p_2.i set to 2 and option h_2.b set to 0, both
            // at OPTIONAL priority.
            Builder builder = new Builder();
            androidx.camera.core.impl.k_2 options = builder.optionsBundle;
            androidx.camera.core.impl.d_2.a_2 priorityOption = androidx.camera.core.impl.p_2.i;
            Integer priority = 2;
            androidx.camera.core.impl.d_2.b_2 optional = androidx.camera.core.impl.d_2.b_2.OPTIONAL;
            options.m(priorityOption, optional, priority);
            builder.optionsBundle.m(androidx.camera.core.impl.h_2.b, optional, 0);
            DEFAULT_CONFIG = builder.getUseCaseConfig();
        }
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {

        public final androidx.camera.core.impl.k_2 optionsBundle;

        public Builder() {
            this(androidx.camera.core.impl.k_2.l());
        }

        public androidx.camera.core.impl.m_2 getUseCaseConfig() {
            return new androidx.camera.core.impl.m_2(androidx.camera.core.impl.l_2.i(this.optionsBundle));
        }

        public Builder(androidx.camera.core.impl.k_2 mutableOptionsBundle) {
            this.optionsBundle = mutableOptionsBundle;
            // An absent target class, or PreviewUseCase itself, passes; any other class throws, so
            // this builder cannot reuse options meant for another use case.
            Class targetClass = mutableOptionsBundle.c(TargetOptions.TARGET_CLASS, null);
            if (targetClass == null || targetClass.equals(PreviewUseCase.class)) {
                mutableOptionsBundle.m(TargetOptions.TARGET_CLASS, androidx.camera.core.impl.d_2.b_2.OPTIONAL, PreviewUseCase.class);
                if (this.optionsBundle.c(TargetOptions.TARGET_NAME, null) == null) {
                    // A name given by the caller is kept; otherwise the canonical class name plus
                    // a random UUID makes each preview name distinct.
                    mutableOptionsBundle.m(TargetOptions.TARGET_NAME, androidx.camera.core.impl.d_2.b_2.OPTIONAL, PreviewUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
                    return;
                }
                return;
            }
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
        }

        public final PreviewUseCase build() {
            // Builds when at most one of the options h_2.b and h_2.d is set; when both are present
            // it throws.
            if (this.optionsBundle.c(androidx.camera.core.impl.h_2.b, null) == null || this.optionsBundle.c(androidx.camera.core.impl.h_2.d, null) == null) {
                return new PreviewUseCase(getUseCaseConfig());
            }
            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }
    }

    public PreviewUseCase(androidx.camera.core.impl.m_2 config) {
        super(config);
        this.surfaceExecutor = DEFAULT_EXECUTOR;
        this.surfaceProvided = false;
    }

    /**
     * Asks provider, on executor, for a surface to show the attached camera's frames on; the
     * preview then becomes active.
     */
    public void setSurfaceProvider(Executor executor, SurfaceProvider provider) {
        this.surfaceExecutor = executor;
        this.surfaceProvider = provider;
        // Each call makes a new request that replaces the previous one, built from
        // suggestedResolution and the attached camera as they are at this moment.
        SurfaceRequest request = new SurfaceRequest(this.suggestedResolution, getAttachedCamera());
        this.surfaceRequest = request;
        this.surfaceProvided = true;
        executor.execute(() -> provider.onSurfaceRequested(request));
        // notifyActive runs right after scheduling, so the provider may receive the request after
        // the use case is already active.
        notifyActive();
    }

    @Override
    public String toString() {
        return new StringBuilder("Preview:").append(getName()).toString();
    }
}
