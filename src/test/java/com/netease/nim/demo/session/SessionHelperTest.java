/*
 * Checks the chat started by SessionHelper. It opens P2PMessageActivity for the given account and
 * sends through its send button, and blank input is not sent. Sent messages are still there in a
 * new instance of the chat, and a menu item clears that history. Each test uses its own account,
 * so history from one test does not reach the other.
 */
package com.netease.nim.demo.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionHelperTest {
  @Test
  public void chatOpensWithTheAccountAndKeepsTheMessagesSent() {
    Activity page = Robolectric.buildActivity(Activity.class).setup().get();
    SessionHelper.startYemiP2PSession(page, "u42");
    Intent intent = shadowOf(page).getNextStartedActivity();
    assertEquals(P2PMessageActivity.class.getName(), intent.getComponent().getClassName());

    P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, intent).setup().get();
    chat.input.setText("hello");
    send(chat);
    chat.input.setText("  ");
    send(chat);
    // Only "hello" is listed; the blank "  " was not sent.
    assertEquals(1, chat.messageList.getChildCount());

    // opened again, the chat shows what was sent before
    P2PMessageActivity again = Robolectric.buildActivity(P2PMessageActivity.class, intent).setup().get();
    assertEquals("hello", ((TextView) again.messageList.getChildAt(0)).getText().toString());
  }

  @Test
  public void chatMenuItemClearsTheHistory() {
    Activity page = Robolectric.buildActivity(Activity.class).setup().get();
    SessionHelper.startYemiP2PSession(page, "u43");
    Intent intent = shadowOf(page).getNextStartedActivity();
    P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, intent).setup().get();
    chat.input.setText("bye");
    send(chat);

    // clearHistory is given a menu item made with the chat's account, and a new instance of that
    // chat must then show no messages.
    SessionHelper.clearHistory(new PopupMenuItem("u43"));
    P2PMessageActivity again = Robolectric.buildActivity(P2PMessageActivity.class, intent).setup().get();
    assertEquals(0, again.messageList.getChildCount());
  }

  private static void send(P2PMessageActivity chat) {
    // The send button is found by position: the message list's grandparent is taken as the root
    // LinearLayout, and its fifth child, index 4, is clicked. Any change to that layout breaks
    // this lookup.
    LinearLayout root = (LinearLayout) chat.messageList.getParent().getParent();
    ((Button) root.getChildAt(4)).performClick();
  }
}
