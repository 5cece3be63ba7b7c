/*
 * Checks that AppUtils.showToast, when called off the main thread, only posts the toast, and that
 * the toast appears once the main looper runs. AppHolder.application is set before the call so
 * that showToast has an application available.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.AppHolder;
import app.util.AppUtils;

/** AppUtils.showToast posts a short toast to the main thread from any thread. */
@RunWith(RobolectricTestRunner.class)
public class ToastTest {
  @Test
  public void showToastFromABackgroundThreadShowsItOnTheMainThread() throws Exception {
    AppHolder.application = ApplicationProvider.<Application>getApplicationContext();
    // join makes sure the call has returned before the test checks that nothing is shown yet.
    Thread worker = new Thread(() -> AppUtils.showToast("saved"));
    worker.start();
    worker.join();
    assertNull(ShadowToast.getTextOfLatestToast());
    // Running the main looper's queued work is what shows the toast.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("saved", ShadowToast.getTextOfLatestToast());
  }
}
