/*
 * Walks through the IM screens by taps in a single test. next reads the intent started by the last
 * tap, checks its target class, and builds that activity from the same intent, so each step begins
 * on whatever the previous tap launched. The flow goes from the recent-sessions fragment's
 * settings button to settings, logout, and login tried first with an empty and then with a filled
 * account. It continues with a login screen's close button, then a chat title to the contact page
 * and back to a chat, and ends with the back button of the retweet viewer.
 */
package com.netease.nim.demo.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.api.UserSession;
import app.common.AppHolder;
import bat.RecentSessionFragment;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.R;
import com.netease.nim.demo.contact.activity.UserProfileActivity;
import com.netease.nim.demo.login.LoginActivity;
import com.netease.nim.demo.session.activity.WatchMultiRetweetActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The IM module's screens, by taps from the bat message tab and from a chat. */
@RunWith(RobolectricTestRunner.class)
public class ImClicksTest {
  /** The screen the last tap on `from` opened, started; it must be a `type`. */
  private static <T extends Activity> T next(Activity from, Class<T> type) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    // Building from the started intent passes its extras on to the new screen.
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  @Test
  public void messageTabSettingsLogOutAndLogInAgainAndAChatOpensItsContactPage() {
    AppHolder.application = RuntimeEnvironment.getApplication();
    UserSession.getInstance().save("1001", "0", "nick", "", "token");
    DemoCache.setAccount("1001");
    FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // commitNow attaches the fragment at once, so its settings button can be found on the next
    // line.
    home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecentSessionFragment()).commitNow();
    home.findViewById(R.id.recent_settings).performClick();
    SettingsActivity settings = next(home, SettingsActivity.class);
    // Logout from settings must clear the cached user and the session, finish settings, and start
    // login.
    settings.findViewById(R.id.logout).performClick();
    assertNull(DemoCache.getUserId());
    assertEquals("", UserSession.getInstance().getUserId());
    assertTrue(settings.isFinishing());
    LoginActivity login = next(settings, LoginActivity.class);
    login.findViewById(R.id.login).performClick();
    // The empty-account tap only shows this toast.
    assertEquals("帐号不能为空", ShadowToast.getTextOfLatestToast());
    ((EditText) login.findViewById(R.id.account)).setText("1001");
    login.findViewById(R.id.login).performClick();
    assertEquals("1001", NIMClient.getService(AuthService.class).getAccount());
    assertTrue(login.isFinishing());
    // The first login screen has already finished, so a fresh one is built to check that close
    // finishes it too.
    LoginActivity closed = Robolectric.buildActivity(LoginActivity.class).setup().get();
    closed.findViewById(R.id.close).performClick();
    assertTrue(closed.isFinishing());

    P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class,
        new Intent().putExtra(P2PMessageActivity.EXTRA_ACCOUNT, "1002")).setup().get();
    chat.titleView.performClick();
    // Tapping the chat title opens the contact page for the chat's account.
    UserProfileActivity contact = next(chat, UserProfileActivity.class);
    contact.findViewById(R.id.chat).performClick();
    // The contact page's chat button must start a chat with the same account, "1002".
    assertEquals("1002", shadowOf(contact).getNextStartedActivity().getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));

    WatchMultiRetweetActivity bundle = Robolectric.buildActivity(WatchMultiRetweetActivity.class).setup().get();
    bundle.findViewById(R.id.back).performClick();
    assertTrue(bundle.isFinishing());
  }
}
