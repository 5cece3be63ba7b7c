/*
 * Checks the path from a user page to a chat. The page is opened with a Shell for user "u9" in the
 * "SHELL" extra. Its chat button must start P2PMessageActivity with that account, and text sent in
 * the chat must appear as the first row of the message list.
 */
package com.netease.nim.demo.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.AppHolder;

import com.liam.iris.common.api.data.Shell;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.zentanex.social.video.main.user.UserProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserPageChatTest {
  @Test
  public void chatOnAUserPageOpensTheChatWithThatUserAndShowsWhatIsSent() {
    AppHolder.application = RuntimeEnvironment.getApplication();
    Intent intent = new Intent(AppHolder.application, UserProfileActivity.class)
        .putExtra("SHELL", new Shell("u9", "Ann", null, "20", ""));
    UserProfileActivity page = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
    // The chat button is reached through the page's view binding.
    page.binding.chat.performClick();
    Intent chatIntent = shadowOf(page).getNextStartedActivity();
    assertEquals("u9", chatIntent.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));

    P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, chatIntent).setup().get();
    // The send button is clicked by position, as the fifth child of the LinearLayout two levels
    // above the message list, the same lookup SessionHelperTest uses.
    chat.input.setText("hi Ann");
    ((Button) ((LinearLayout) chat.messageList.getParent().getParent()).getChildAt(4)).performClick();
    assertEquals("hi Ann", ((TextView) chat.messageList.getChildAt(0)).getText().toString());
  }
}
