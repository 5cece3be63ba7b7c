package com.netease.nim.demo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import app.api.UserSession;
import app.common.AppHolder;

import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogoutHelperTest {
  @Test
  public void logoutEndsTheImSessionAndTheAppSession() {
    AppHolder.application = RuntimeEnvironment.getApplication();
    UserSession.getInstance().save("1001", "0", "nick", "", "token");
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.account)).setText("u7");
    login.findViewById(R.id.login).performClick();
    assertEquals("u7", DemoCache.getUserId());
    assertEquals("u7", NIMClient.getService(AuthService.class).getAccount());

    LogoutHelper.logout();
    assertNull(DemoCache.getUserId());
    assertNull(NIMClient.getService(AuthService.class).getAccount());
    assertEquals("", UserSession.getInstance().getUserId());
    assertEquals("", UserSession.getInstance().getToken());
  }
}
