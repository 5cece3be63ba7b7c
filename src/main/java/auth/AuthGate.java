package auth;

import android.app.Activity;
import android.text.TextUtils;

import app.api.UserSession;

/** Lets only a logged-in user start a certification. */
public class AuthGate {
  public final Activity activity;

  public AuthGate(Activity activity) {
    this.activity = activity;
  }

  public boolean isAllowed() {
    return !TextUtils.isEmpty(UserSession.getInstance().getUserId());
  }
}
