// Stand-in for the audio/video call engine's controller: no media flows here; it only keeps
// whether a call is up and why it was hung up; a call another account places rings the app's call screen.
package app.call;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

public class AVChatController {
  public boolean inCall = true;
  public int hangUpReason = -1;

  /** Account `from` calls `to`: the call screen opens with the incoming call when `to` is logged in to IM. */
  public static void call(Context context, String from, String to) {
    if (to.equals(NIMClient.getService(AuthService.class).getAccount())) {
      context.startActivity(new Intent(context, CallActivity.class).putExtra("account", from).putExtra("incoming", true)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
  }

  public void hangUp(int reason) {
    inCall = false;
    hangUpReason = reason;
  }
}
