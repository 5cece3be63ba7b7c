/*
 * Tests camera selection and the preview and analysis use cases on impl.Camera objects that the
 * tests build themselves and feed with frames through sendFrame. Each test attaches a use case to
 * a camera, pushes 4x2 frames of the shared pixel array, and waits with await, which runs the main
 * looper until a condition holds. The preview test follows a surface request from the provider
 * callback, through drawing, to the surface's release on detach. The analysis tests check which
 * frames an analyzer receives and in what order.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.d_2;
import androidx.camera.core.impl.e_2;
import androidx.camera.core.impl.k_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cameracore.CameraHandle;
import executors.AppExecutors;
import impl.Camera;
import impl.CaptureResult;
import preview.PreviewTransformation;

/** Choosing a camera, and preview and analysis bound to the stand-in camera device. */
@RunWith(RobolectricTestRunner.class)
public class CameraCoreTest {
  /**
   * The second and third arguments differ between the back and front cameras, and both report a
   * 4x2 size. The 90 shows up again as the rotation that the back camera's preview and analysis
   * report.
   */
  private final Camera back = new Camera("0", 1, 90, new Size(4, 2));
  private final Camera front = new Camera("1", 0, 270, new Size(4, 2));
  /**
   * Eight values fill one 4x2 frame at one int per pixel. The analysis test reads the last value,
   * 8, at byte offset 7*4.
   */
  private final int[] pixels = {1, 2, 3, 4, 5, 6, 7, 8};

  /**
   * Checks the condition in a loop and idles the main looper on every round so that tasks posted
   * there can run. It fails once about five seconds have passed and sleeps 5 ms between checks.
   */
  static void await(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 5000;
    while (!done.getAsBoolean()) {
      shadowOf(Looper.getMainLooper()).idle();
      if (System.currentTimeMillis() > end) {
        fail("timed out");
      }
      Thread.sleep(5);
    }
  }

  @Test
  public void selectorKeepsTheCamerasFacingItsWay() {
    LinkedHashSet<CameraHandle> cameras = new LinkedHashSet<>(Arrays.asList(back, front));
    // filter keeps the cameras whose facing matches the selector. With both cameras present, each
    // default selector returns exactly one.
    assertEquals(new LinkedHashSet<>(Arrays.asList(front)), CameraSelector.DEFAULT_FRONT_CAMERA.filter(cameras));
    assertEquals(new LinkedHashSet<>(Arrays.asList(back)), CameraSelector.DEFAULT_BACK_CAMERA.filter(cameras));
    try {
      // When no camera matches, filter throws IllegalArgumentException instead of returning an
      // empty set.
      CameraSelector.DEFAULT_FRONT_CAMERA.filter(new LinkedHashSet<>(Arrays.asList(back)));
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("No available camera can be found.", e.getMessage());
    }
  }

  @Test
  public void previewDrawsFramesOnTheProvidedSurfaceAndReportsItsRelease() throws Exception {
    PreviewUseCase preview = new PreviewUseCase.Builder().build();
    back.attachUseCases(preview);
    PreviewTransformation transformation = new PreviewTransformation();
    List<SurfaceRequest.Result> results = new CopyOnWriteArrayList<>();
    Surface surface = new Surface(new SurfaceTexture(0));
    // The assertions below run without waiting, so the request and the first transformation info
    // reach this callback before setSurfaceProvider returns.
    preview.setSurfaceProvider(AppExecutors.directExecutor(), request -> {
      request.setTransformationInfoListener(AppExecutors.directExecutor(), transformation);
      request.provideSurface(surface, AppExecutors.directExecutor(), results::add);
    });

    assertEquals(new Size(4, 2), preview.surfaceRequest.resolution);
    assertEquals(90, transformation.rotationDegrees);
    // A frame sent after the surface is provided is what the renderer draws. The count is polled
    // through await because drawing may finish after sendFrame returns.
    back.sendFrame(4, 2, pixels, new CaptureResult.Empty());
    Renderer renderer = back.renderers.get(preview);
    await(() -> renderer.framesDrawn == 1);

    // Detaching releases the surface. The result listener gets RESULT_SURFACE_USED_SUCCESSFULLY
    // once, and the renderer's target is cleared.
    back.detachUseCases(preview);
    await(() -> results.size() == 1);
    assertEquals(SurfaceRequest.Result.RESULT_SURFACE_USED_SUCCESSFULLY, results.get(0).getResultCode());
    assertEquals(null, renderer.getTarget());
  }

  @Test
  public void analyzerGetsEachFrameWithItsPixelsOnlyOnceSet() throws Exception {
    ImageAnalysis analysis = new ImageAnalysis(ImageAnalysis.Defaults.DEFAULT_CONFIG);
    back.attachUseCases(analysis);
    // This frame arrives before any analyzer is set and is not delivered, so only the frame sent
    // after setAnalyzer ends up in seen.
    back.sendFrame(4, 2, pixels, new CaptureResult.Empty());
    List<ImageProxy> seen = new CopyOnWriteArrayList<>();
    analysis.setAnalyzer(AppExecutors.directExecutor(), image -> {
      seen.add(image);
      image.close();
    });
    back.sendFrame(4, 2, pixels, new CaptureResult.Empty());

    await(() -> seen.size() == 1);
    ImageProxy image = seen.get(0);
    assertEquals(4, image.getWidth());
    assertEquals(90, image.getImageInfo().getRotationDegrees());
    // Byte offset 7*4 is the eighth int of plane 0, which holds the last pixel value, 8.
    assertEquals(8, image.getPlanes()[0].getBuffer().getInt(7 * 4));
  }

  @Test
  public void blockingAnalyzerSeesEveryFrameInOrder() throws Exception {
    // Builds an option set with k_2.l() and sets e_2.q_3 to 1 with d_2.b_2.OPTIONAL. With that
    // option the builder produces a DirectImageAnalyzer, as the next assertion checks.
    k_2 options = k_2.l();
    options.m(e_2.q_3, d_2.b_2.OPTIONAL, 1);
    ImageAnalysis analysis = new ImageAnalysis(new ImageAnalysis.Builder(options).build());
    assertTrue(analysis.analyzer instanceof DirectImageAnalyzer);
    front.attachUseCases(analysis);
    List<Long> timestamps = new ArrayList<>();
    analysis.setAnalyzer(AppExecutors.directExecutor(), image -> {
      timestamps.add(image.getImageInfo().getTimestamp());
      image.close();
    });
    // No await is needed here. With the DirectImageAnalyzer and a direct executor, both frames
    // reach the analyzer before sendFrame returns, and their timestamps increase.
    front.sendFrame(4, 2, pixels, new CaptureResult.Empty());
    front.sendFrame(4, 2, pixels, new CaptureResult.Empty());
    assertEquals(2, timestamps.size());
    assertTrue(timestamps.get(0) < timestamps.get(1));
  }
}
