package com.netease.nim.demo.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.api.UserSession;
import app.click.ClickDispatcher;
import app.common.AppHolder;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.contact.activity.UserProfileActivity;
import com.netease.nim.demo.login.LoginActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The IM module's click bodies, run through the app's click dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class ImClicksTest {
  @Test
  public void contactPageOpensItsChatAndImSettingsLogBothSessionsOut() {
    AppHolder.application = RuntimeEnvironment.getApplication();
    Intent page = new Intent(AppHolder.application, UserProfileActivity.class).putExtra("account", "1002");
    UserProfileActivity contact = Robolectric.buildActivity(UserProfileActivity.class, page).setup().get();
    new ClickDispatcher(contact).onClick(new View(contact));
    assertEquals(P2PMessageActivity.class.getName(), shadowOf(contact).getNextStartedActivity().getComponent().getClassName());

    UserSession.getInstance().save("1001", "0", "nick", "", "token");
    DemoCache.setAccount("1001");
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    new ClickDispatcher(settings).onClick(new View(settings));
    assertNull(DemoCache.getUserId());
    assertEquals("", UserSession.getInstance().getUserId());
    assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    assertTrue(settings.isFinishing());
  }
}
