/*
 * Checks the logout button on the main screen. With an app session and an IM login both in place
 * for "1001", a tap must clear the IM account, the DemoCache user and the UserSession user id. It
 * must also start the LoginActivity imported from the video module's package; that import hides
 * the LoginActivity in this test's own package.
 */
package com.netease.nim.demo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import app.api.UserSession;
import app.common.AppHolder;

import com.netease.nim.demo.DemoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zentanex.social.video.account.login.LoginActivity;
import com.zentanex.social.video.main.MainActivity;
import com.zentanex.social.youpu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainLogoutTest {
  @Test
  public void logoutOnTheMainScreenEndsBothSessionsAndOpensLogin() {
    AppHolder.application = RuntimeEnvironment.getApplication();
    UserSession.getInstance().save("1001", "0", "nick", "", "token");
    NIMClient.getService(AuthService.class).login(new LoginInfo("1001", "token"));
    DemoCache.setAccount("1001");

    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.yemi_logout).performClick();
    // Idling the main looper lets any work the click posted finish before the checks.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertNull(NIMClient.getService(AuthService.class).getAccount());
    assertNull(DemoCache.getUserId());
    assertEquals("", UserSession.getInstance().getUserId());
    // The screen that logout opened is read from the intent the main activity started last.
    assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }
}
