/*
 * Checks the login screen. A tap with an empty account neither logs in nor closes the screen. An
 * account typed with surrounding spaces is trimmed, stored in DemoCache, used to log in to the IM
 * auth service, and the screen then finishes.
 */
package com.netease.nim.demo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
  @Test
  public void loginStartsTheImSessionUnlessTheAccountIsEmpty() {
    // Logging out first makes the account start as null, so the null check below shows that the
    // empty-account tap did not log in.
    NIMClient.getService(AuthService.class).logout();
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    login.findViewById(R.id.login).performClick();
    assertNull(NIMClient.getService(AuthService.class).getAccount());
    assertFalse(login.isFinishing());

    ((EditText) login.findViewById(R.id.account)).setText(" u7 ");
    login.findViewById(R.id.login).performClick();
    assertEquals("u7", DemoCache.getUserId());
    assertEquals("u7", NIMClient.getService(AuthService.class).getAccount());
    assertTrue(login.isFinishing());
  }
}
