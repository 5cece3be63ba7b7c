/*
 * Tests ImageCapture.takePicture on a 2x1 camera fed by sendFrame and reads the picture from the
 * returned ListenableFuture. The first test captures a frame that was sent before the call. The
 * second follows frames whose results report AE_STATE_FLASH_REQUIRED, where the wait is timed on
 * the main looper's clock. The third fails because no camera is attached. lockedMode holds a value
 * while a capture runs and returns to null when the capture ends, whether it succeeds or fails.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Size;

import com.google.common.util.concurrent.ListenableFuture;

import java.time.Duration;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import impl.Camera;
import impl.CaptureResult;

/** Taking a picture with the stand-in camera. */
@RunWith(RobolectricTestRunner.class)
public class ImageCaptureTest {
  private final Camera back = new Camera("0", 1, 90, new Size(2, 1));

  @Test
  public void takePictureCapturesTheLatestFrameRotatedForTheTarget() throws Exception {
    // The frame is sent before takePicture, and the picture holds that frame's pixels, so capture
    // uses the most recent frame already delivered.
    ImageCapture capture = new ImageCapture(2, false);
    back.attachUseCases(capture);
    back.sendFrame(2, 1, new int[]{7, 9}, new CaptureResult.Empty());

    ListenableFuture<ImageProxy> picture = capture.takePicture();
    CameraCoreTest.await(picture::isDone);
    ImageProxy image = picture.get();
    // Byte 4 is the second int of plane 0, which holds pixel value 9 of the 2x1 frame.
    assertEquals(9, image.getPlanes()[0].getBuffer().getInt(4));
    assertEquals(90, image.getImageInfo().getRotationDegrees());
    // The lock is released after the future completes, so it is awaited rather than checked at
    // once.
    CameraCoreTest.await(() -> capture.lockedMode.get() == null);
  }

  @Test
  public void autoFlashWaitsUpToFiveSecondsForExposureWhenTheSceneNeedsFlash() throws Exception {
    // With mode 0 and true, takePicture locks mode 0 at once, before any frame has arrived.
    ImageCapture capture = new ImageCapture(0, true);
    back.attachUseCases(capture);
    ListenableFuture<ImageProxy> picture = capture.takePicture();
    assertEquals(Integer.valueOf(0), capture.lockedMode.get());
    // A result with AE_STATE_FLASH_REQUIRED is the case that makes capture wait for exposure.
    CaptureResult needsFlash = new CaptureResult(CaptureResult.AF_MODE_ON_MANUAL_AUTO,
        CaptureResult.AF_STATE_INACTIVE, CaptureResult.AE_STATE_FLASH_REQUIRED);
    back.sendFrame(2, 1, new int[]{1, 2}, needsFlash);
    // The step after the first result waits for a settled result, with a timeout on the main looper.
    CameraCoreTest.await(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() != 0);
    // This second frame also reports that flash is required, so it does not end the wait. The
    // picture still finishes only when the timeout runs out, and it then carries this frame's
    // pixels.
    back.sendFrame(2, 1, new int[]{3, 4}, needsFlash);

    // Moving the main looper clock forward by 4000 ms leaves the wait pending. The short sleep
    // lets any work started by the idle finish before the future is checked.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
    Thread.sleep(50);
    assertFalse(picture.isDone());
    // The extra 1000 ms brings the total to five seconds. The capture then completes with the
    // latest frame, whose second pixel is 4.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    CameraCoreTest.await(picture::isDone);
    assertEquals(4, picture.get().getPlanes()[0].getBuffer().getInt(4));
  }

  @Test
  public void takePictureFailsWithNoCameraAttachedAndUnlocksTheFlash() throws Exception {
    // No attachUseCases call is made, so takePicture runs with no camera.
    ImageCapture capture = new ImageCapture(2, false);
    ListenableFuture<ImageProxy> picture = capture.takePicture();
    CameraCoreTest.await(picture::isDone);
    try {
      picture.get();
      fail();
    } catch (ExecutionException e) {
      assertEquals("Camera is not active.", e.getCause().getMessage());
    }
    // The failure path also clears lockedMode.
    assertNull(capture.lockedMode.get());
  }
}
