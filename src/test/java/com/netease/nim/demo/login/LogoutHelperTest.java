/*
 * Checks that one logout call ends both sessions. An app UserSession, an IM login and a DemoCache
 * account are set up for "1001", and LogoutHelper.logout must then clear the cached user, the IM
 * account, and the session's user id and token.
 */
package com.netease.nim.demo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.api.UserSession;
import app.common.AppHolder;

import com.netease.nim.demo.DemoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogoutHelperTest {
  @Test
  public void logoutEndsTheImSessionAndTheAppSession() {
    AppHolder.application = RuntimeEnvironment.getApplication();
    UserSession.getInstance().save("1001", "0", "nick", "", "token");
    NIMClient.getService(AuthService.class).login(new LoginInfo("1001", "token"));
    DemoCache.setAccount("1001");

    LogoutHelper.logout();
    assertNull(DemoCache.getUserId());
    assertNull(NIMClient.getService(AuthService.class).getAccount());
    // Cleared session values read back as empty strings, while DemoCache and the IM service give
    // null.
    assertEquals("", UserSession.getInstance().getUserId());
    assertEquals("", UserSession.getInstance().getToken());
  }
}
