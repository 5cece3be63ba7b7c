/*
 * Drives the splash screen through its first-run consent flow and checks which dialog shows, which
 * permission is requested and whether home opens. Each test starts with the OneTimeFlags cache
 * cleared, so the consent and phone-state keys read as first time. Dialog buttons are clicked
 * directly, and the main looper is drained wherever follow-up work is posted, so that work runs
 * before the asserts.
 */
package com.zentanex.social.common.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.common.OneTimeFlags;

import com.zentanex.social.youpu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseSplashActivityTest {
  /**
   * Fully qualified name that the started intent's component must carry; it is compared as a
   * string against getClassName.
   */
  private static final String HOME = "com.zentanex.social.bat.activity.HomeActivity";

  @Before
  public void clearFlags() {
    // Clearing the shared cache keeps flags spent by an earlier test from carrying over, because
    // both tests need the consent key to read as first time.
    OneTimeFlags.flagCache.clear();
  }

  /**
   * Runs the tasks queued on the paused main looper, so work posted by a click has finished before
   * the next assert.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void firstRunAsksConsentThenThePhoneStateOnceThenOpensHome() {
    BaseSplashActivity splash = Robolectric.buildActivity(BaseSplashActivity.class).setup().get();
    Dialog consent = ShadowDialog.getLatestDialog();
    assertTrue(consent.isShowing());
    // No screen may be started while consent is still pending.
    assertNull(shadowOf(splash).getNextStartedActivity());

    consent.findViewById(R.id.ok).performClick();
    idle();
    assertFalse(consent.isShowing());
    // Agreeing spends the one-time consent flag.
    assertFalse(OneTimeFlags.isFirstTime("user_permission_agreement"));
    ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
    assertEquals("android.permission.READ_PHONE_STATE", request.requestedPermissions[0]);

    // denied: start-up goes on all the same, and the question is not asked again
    splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED});
    idle();
    assertEquals(HOME, shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    assertTrue(splash.isFinishing());
    // The phone-state flag is spent even though the request was denied, and that is what stops the
    // second launch below from asking again.
    assertFalse(OneTimeFlags.isFirstTime("read_phone_state_permission_requested"));

    // A second splash in the same test finds both flags spent, so it goes straight to home without
    // any click and without a permission request.
    BaseSplashActivity again = Robolectric.buildActivity(BaseSplashActivity.class).setup().get();
    Intent next = shadowOf(again).getNextStartedActivity();
    assertEquals(HOME, next.getComponent().getClassName());
    assertNull(shadowOf(again).getLastRequestedPermission());
  }

  @Test
  public void disagreeShowsTheTipsAndCancelLeavesTheApp() {
    BaseSplashActivity splash = Robolectric.buildActivity(BaseSplashActivity.class).setup().get();
    // Cancel on the consent dialog brings up a tips dialog, and getLatestDialog then returns that
    // tips dialog.
    ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
    Dialog tips = ShadowDialog.getLatestDialog();
    assertTrue(tips.isShowing());
    tips.findViewById(R.id.cancel).performClick();
    assertTrue(splash.isFinishing());
    assertNull(shadowOf(splash).getNextStartedActivity());
    // Leaving from the tips dialog does not spend the consent flag, so the next start asks again.
    assertTrue(OneTimeFlags.isFirstTime("user_permission_agreement"));
  }
}
