/*
 * Starts the test AppServer and points the app's base-URL system property at it before any
 * activity is built. It then resolves the launcher activity from the manifest, drives its consent
 * and permission steps, and builds the first activity that the launcher starts. Each screen goes
 * through show, which prints the visible texts through printTexts and writes a numbered PNG. The
 * shot field counts the screenshots across calls.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.AppConfig;

import com.zentanex.social.youpu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/**
 * Starts the app under Robolectric as a user would: the launcher activity of the manifest, the
 * consent dialog (agreed), the phone-state question (granted), then the screen that follows. Prints
 * the texts on each screen and saves a screenshot of it under target/screenshots/. Run it with the
 * README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
  private int shot;

  @Test
  public void start() throws Exception {
    AppServer server = new AppServer(0).start();
    // This is set before any activity is built, so startup code that reads the property sees this
    // server's URL.
    System.setProperty(AppConfig.BASE_URL_PROPERTY, server.baseUrl());
    System.out.println("== app server stand-in at " + server.baseUrl());
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
    // Takes the first match. If the manifest has no launcher activity, this throws
    // IndexOutOfBoundsException.
    String launcher = found.get(0).activityInfo.name;
    // setup drives the activity through create, start and resume and makes it visible.
    Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup().get();
    // Runs main-looper tasks that are already due, so work posted during startup happens before
    // the screen is captured.
    idle();
    show("launcher " + launcher, activity.getWindow().getDecorView());
    // Only the newest dialog is checked; if none is showing, the consent step is skipped.
    Dialog consent = ShadowDialog.getLatestDialog();
    if (consent != null && consent.isShowing()) {
      show("consent dialog", consent.getWindow().getDecorView());
      consent.findViewById(R.id.ok).performClick();
      idle();
    }
    // Null when the activity asked for no permission, and then this step is skipped.
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    if (request != null) {
      System.out.println("== permission asked: " + String.join(", ", request.requestedPermissions) + " (granted)");
      // Every requested permission is reported as granted; for example, two permissions give
      // {GRANTED, GRANTED}.
      int[] granted = new int[request.requestedPermissions.length];
      java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
      activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
      idle();
    }
    // Only the next activity that the launcher started is followed; the run ends here if there was
    // none.
    Intent next = shadowOf(activity).getNextStartedActivity();
    if (next == null) {
      System.out.println("== no next screen");
      return;
    }
    String name = next.getComponent().getClassName();
    // Building from the recorded intent gives the next screen the same extras the app sent.
    Activity following = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup().get();
    idle();
    show("next screen " + name, following.getWindow().getDecorView());
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void show(String title, View root) throws Exception {
    System.out.println("== " + title);
    printTexts(root);
    // A window that was never laid out has zero width. Measuring it 1080 px wide and up to 1920 px
    // tall gives the screenshot a real size.
    if (root.getWidth() == 0) {
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
      root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }
    // Math.max(1, …) keeps createBitmap from rejecting a zero-sized view.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File dir = new File("target/screenshots");
    dir.mkdirs();
    // The pre-increment numbers files from 1 in show order, replacing files of the same name from
    // earlier runs.
    File file = new File(dir, (++shot) + ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("   screenshot: " + file.getAbsolutePath());
  }

  private static void printTexts(View view) {
    // A hidden view and its whole subtree are skipped; visible texts print depth-first.
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("   " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
    }
  }
}
