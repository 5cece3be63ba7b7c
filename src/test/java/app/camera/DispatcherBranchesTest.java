/*
 * Calls app-side runnables and dispatchers directly with the arguments they accept.
 * DispatchRunnable runs twice over one SdkInitWatcher to check that its work runs once.
 * TaskRunnable is given a RecyclerView that has been scrolled away from the top.
 * TaggedDispatcher.MODE_ONE is used both as a function from a media item to a path and as an
 * upload progress listener whose output is read from ShadowLog.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import media.MediaItem;
import messaging.SdkInitWatcher;
import upload.UploadRequest;

/** The app branches of the camera dispatchers that no screen hands on yet, run with the arguments they take. */
@RunWith(RobolectricTestRunner.class)
public class DispatcherBranchesTest {
  @Test
  public void sdkInitWatcherRunsItsWorkOnceWhenTheImSdkIsReady() {
    // A one-element array lets the lambda count runs, since a local int can't be changed from
    // inside a lambda.
    int[] runs = {0};
    SdkInitWatcher watcher = new SdkInitWatcher(() -> runs[0]++);
    // Running twice checks that the work runs on the first run only and that initCompleted stays
    // set.
    new DispatchRunnable(watcher).run();
    new DispatchRunnable(watcher).run();
    assertTrue(watcher.initCompleted);
    assertEquals(1, runs[0]);
  }

  @Test
  public void scrollToTopBringsAStaggeredListBackToItsFirstItem() {
    RecyclerView list = new RecyclerView(ApplicationProvider.<Application>getApplicationContext());
    // Two columns of 200-pixel cells, with 100 items in a 1080x1920 layout, leave plenty of room
    // to scroll away from the top.
    StaggeredGridLayoutManager grid = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    list.setLayoutManager(grid);
    list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cell = new View(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(-1, 200));
        return new RecyclerView.ViewHolder(cell) {};
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      }

      @Override
      public int getItemCount() {
        return 100;
      }
    });
    // scrollToPosition only takes effect at the next layout, so layOut is called before the
    // visible positions are read.
    list.scrollToPosition(60);
    layOut(list);
    // findFirstVisibleItemPositions returns one position per span, and index 0 is the first
    // column.
    assertTrue(grid.findFirstVisibleItemPositions(null)[0] > 0);
    // TaskRunnable scrolls the list back to the top. As with the earlier scroll, the result only
    // shows after another layout pass.
    new TaskRunnable(list).run();
    layOut(list);
    assertEquals(0, grid.findFirstVisibleItemPositions(null)[0]);
  }

  /**
   * Measures and lays out the view at a fixed 1080x1920 with EXACTLY specs, because a view that is
   * never attached gets no layout pass of its own.
   */
  private static void layOut(View view) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 1080, 1920);
  }

  @Test
  public void aPickedMediaItemMapsToItsPath() {
    MediaItem item = () -> "/sdcard/Pictures/a.jpg";
    assertEquals("/sdcard/Pictures/a.jpg", TaggedDispatcher.MODE_ONE.apply(item));
  }

  @Test
  public void uploadProgressIsLogged() {
    // 512 bytes of 2048 are reported. Both sizes appear in one DEBUG line under the PutObject tag.
    TaggedDispatcher.MODE_ONE.onProgress(new UploadRequest("a.jpg", "/sdcard/a.jpg"), 512, 2048);
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PutObject");
    assertEquals(Log.DEBUG, logs.get(0).type);
    assertEquals("currentSize: 512 totalSize: 2048", logs.get(0).msg);
  }
}
