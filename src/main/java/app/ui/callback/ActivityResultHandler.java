/*
 * One ActivityResultCallback shared by two screens, choosing its behaviour by the kind set in the
 * constructor. For the splash screen it receives the permission result map and logs whether
 * READ_PHONE_STATE was granted. It then records that the request was made and lets the activity
 * proceed, granted or not. For the profile editor it applies the returned CONTENT text to the view
 * model and submits it.
 */
package app.ui.callback;

import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zentanex.social.common.components.BaseSplashActivity;
import com.zentanex.social.components.profile.EditProfileActivity;

import java.util.Map;

import app.common.OneTimeFlags;
import resultutil.ResultUtils;

public final class ActivityResultHandler implements ActivityResultCallback {
  public final int kind;
  public final Object target;

  public ActivityResultHandler(final BaseSplashActivity activity) {
    this.kind = 0;
    this.target = activity;
  }

  public ActivityResultHandler(final EditProfileActivity editProfileActivity) {
    this.kind = 1;
    this.target = editProfileActivity;
  }

  @Override
  public final void onActivityResult(final Object value) {
    switch (this.kind) {
      // Every kind other than 0 is handled as the profile editor; the constructors only ever set
      // kind 1 here.
      default: {
        final EditProfileActivity activity = (EditProfileActivity) this.target;
        final ActivityResult result = (ActivityResult) value;
        // Nothing changes unless the result is OK and the CONTENT extra is present.
        if (ResultUtils.isOk(result)) {
          final Intent intent = result.getData();
          final String content = intent.getStringExtra("CONTENT");
          if (content != null) {
            activity.viewModel().content.set(content);
            activity.viewModel().submit();
          }
        }
        return;
      }
      case 0: {
        final BaseSplashActivity activity = (BaseSplashActivity) this.target;
        final Map map = (Map) value;
        Log.d("BaseSplashActivity", "requestPermission result: "
            + (map != null && Boolean.TRUE.equals(map.get("android.permission.READ_PHONE_STATE"))));
        // This flag is marked whether the permission was granted or denied, so the outcome does
        // not affect it.
        OneTimeFlags.markDone("read_phone_state_permission_requested");
        activity.proceed();
        return;
      }
    }
  }
}
