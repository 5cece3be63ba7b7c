/*
 * Checks the CameraX lifecycle against cameras registered in Robolectric's shadow CameraManager.
 * addCamera registers characteristics with a lens facing and a sensor orientation under an id, and
 * initialize then discovers them. The After method shuts the runtime down so that each test starts
 * with no instance. The tests read the static instance, its numeric state and its camera registry.
 * They check that shutdown detaches use cases and that a failed initialize leaves no instance
 * behind.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.test.core.app.ApplicationProvider;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import impl.Camera;

/** Starting and stopping the camera runtime over the device's cameras. */
@RunWith(RobolectricTestRunner.class)
public class CameraXTest {
  private final Context context = ApplicationProvider.getApplicationContext();

  /**
   * Only LENS_FACING and SENSOR_ORIENTATION are set. The camera has to be registered before
   * initialize is called, because the failing test shows that initialize reads the device's
   * cameras at that point.
   */
  private void addCamera(String id, int lensFacing, int orientation) {
    CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
    ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
    shadow.set(CameraCharacteristics.LENS_FACING, lensFacing);
    shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, orientation);
    shadowOf(context.getSystemService(CameraManager.class)).addCamera(id, characteristics);
  }

  @After
  public void shutDown() throws Exception {
    // Also runs after the first test, which has already shut down, so shutdown must complete when
    // no runtime is running.
    CameraX.shutdown().get(5, TimeUnit.SECONDS);
  }

  @Test
  public void initializeFindsTheCamerasAndShutdownLetsThemGo() throws Exception {
    addCamera("0", CameraCharacteristics.LENS_FACING_BACK, 90);
    addCamera("1", CameraCharacteristics.LENS_FACING_FRONT, 270);
    CameraX.initialize(context).get(5, TimeUnit.SECONDS);
    CameraX cameraX = CameraX.instance;
    assertEquals(2, cameraX.state);

    // The registry holds the discovered cameras as impl.Camera objects, so the front camera the
    // selector picks can have use cases attached directly.
    Camera front = (Camera) CameraSelector.DEFAULT_FRONT_CAMERA.filter(cameraX.cameraRegistry.getCameras()).iterator().next();
    assertEquals("1", front.getCameraInfo().getId());
    ImageAnalysis analysis = new ImageAnalysis(ImageAnalysis.Defaults.DEFAULT_CONFIG);
    front.attachUseCases(analysis);

    // Shutdown moves the state from 2 to 3, clears the static instance and detaches the analysis,
    // which then reports no camera.
    CameraX.shutdown().get(5, TimeUnit.SECONDS);
    assertEquals(3, cameraX.state);
    assertNull(CameraX.instance);
    assertNull(analysis.getAttachedCamera());
  }

  @Test
  public void initializeFailsOnADeviceWithoutCamerasAndCanBeRetried() throws Exception {
    try {
      CameraX.initialize(context).get(5, TimeUnit.SECONDS);
      fail();
    } catch (ExecutionException e) {
      // The failure arrives through the future, so the message is on the cause of the
      // ExecutionException.
      assertEquals("No camera is available on this device.", e.getCause().getMessage());
    }
    // A failed initialize leaves no static instance, so initialize can be called again once a
    // camera has been added.
    assertNull(CameraX.instance);

    addCamera("0", CameraCharacteristics.LENS_FACING_BACK, 90);
    CameraX.initialize(context).get(5, TimeUnit.SECONDS);
    assertEquals(1, CameraX.instance.cameraRegistry.getCameras().size());
  }
}
