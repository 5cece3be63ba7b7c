/*
 * Sets up a camera frame-analysis use case: the constructor picks an analyzer strategy from the
 * configuration and builds a FrameReader sized by the queue depth, and setAnalyzer then connects
 * the reader to the analyzer so frames reach the subscriber. Builder stamps a target class and a
 * unique name onto a mutable config, and Defaults uses it to build the default configuration.
 */
package app.camera;

import android.util.Size;

import androidx.camera.core.impl.d_2;
import androidx.camera.core.impl.e_2;
import androidx.camera.core.impl.h_2;
import androidx.camera.core.impl.k_2;
import androidx.camera.core.impl.l_2;
import androidx.camera.core.impl.p_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;

import cameraconfig.TargetOptions;
import app.config.ThreadConfig;
import executors.AppExecutors;

public final class ImageAnalysis extends UseCase {
  public static final Defaults DEFAULTS = new Defaults();
  public final ImageAnalyzerBase analyzer;
  public final FrameReader reader;

  public ImageAnalysis(e_2 configuration) {
    super(configuration);
    // The option under e_2.q_3 defaults to 0; only the value 1 selects DirectImageAnalyzer, and
    // any other value sends frames through ExecutorImageAnalyzer.
    if (((e_2) this.currentConfig).c(e_2.q_3, 0).intValue() == 1) {
      this.analyzer = new DirectImageAnalyzer();
    } else {
      Executor backgroundExecutor = AppExecutors.defaultExecutor();

      // Uses the configured background executor when one is set, otherwise the app default
      // executor fetched above.
      this.analyzer = new ExecutorImageAnalyzer(configuration.c(ThreadConfig.BACKGROUND_EXECUTOR, backgroundExecutor));
    }
    this.reader = new FrameReader(getQueueDepth());
    Objects.requireNonNull(this.analyzer);
  }

  public int getQueueDepth() {
    return ((e_2) this.currentConfig).c(e_2.t, 1).intValue();
  }

  /** Hands each frame of the attached camera to subscriber, on executor; the analysis becomes active. */
  public void setAnalyzer(Executor executor, Analyzer subscriber) {
    this.analyzer.setAnalyzer(executor, subscriber);
    // The analyzer becomes the reader's listener only after the subscriber is stored, so the first
    // delivered frame already finds it.
    this.reader.setOnImageAvailableListener(this.analyzer, AppExecutors.directExecutor());
    notifyActive();
  }

  /** Receives frames; it closes each image when done with it. */
  public interface Analyzer {
    void analyze(ImageProxy image);
  }

  @Override
  public String toString() {
    return "ImageAnalysis:" + getName();
  }

  public static final class Builder {
    public final k_2 config;

    public Builder(k_2 configuration) {
      this.config = configuration;
      d_2.a_2<Class<?>> targetClassKey = TargetOptions.TARGET_CLASS;
      Class<?> oldConfigClass = configuration.c(targetClassKey, null);
      // An unset target class passes and ImageAnalysis itself is accepted again; any other class
      // is rejected.
      if (oldConfigClass != null && !oldConfigClass.equals(ImageAnalysis.class)) {
        throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + oldConfigClass);
      }
      configuration.m(targetClassKey, d_2.b_2.OPTIONAL, ImageAnalysis.class);
      d_2.a_2<String> targetNameKey = TargetOptions.TARGET_NAME;
      if (configuration.c(targetNameKey, null) == null) {
        // A missing name becomes the canonical class name, a hyphen and a random UUID, so unnamed
        // configs each get a distinct name.
        configuration.m(targetNameKey, d_2.b_2.OPTIONAL, ImageAnalysis.class.getCanonicalName() + "-" + UUID.randomUUID());
      }
    }

    public e_2 build() {
      return new e_2(l_2.i(this.config));
    }
  }

  public static final class Defaults {
    public static final e_2 DEFAULT_CONFIG;

    static {
      // The default config puts a 640x480 Size under h_2.e, 1 under p_2.i and 0 under h_2.b, all
      // as optional values.
      Size resolution = new Size(640, 480);
      k_2 mutableConfig = k_2.l();
      Builder builder = new Builder(mutableConfig);

      builder.config.m(h_2.e, d_2.b_2.OPTIONAL, resolution);
      builder.config.m(p_2.i, d_2.b_2.OPTIONAL, 1);
      builder.config.m(h_2.b, d_2.b_2.OPTIONAL, 0);
      DEFAULT_CONFIG = builder.build();
    }
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface ThreadHint {
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface AnalyzerHint {
  }
}
