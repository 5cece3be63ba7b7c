/*
 * The launch screen puts start-up behind two one-time steps. The LiveData ready is observed
 * through a ChangeObserver, and it is set either at once or by the consent dialog's buttons.
 * onReadyChanged then requests READ_PHONE_STATE the first time, or otherwise calls proceed.
 * proceed chooses the next screen from the session and finishes the splash.
 */
package com.zentanex.social.common.components;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.common.AgreeAcceptClickListener;
import app.common.DialogUtils;
import app.common.LoginTipsClickListener;
import app.common.OneTimeFlags;
import app.common.PrivacyPolicyClickListener;
import app.common.UserAgreementClickListener;
import app.ui.callback.ActivityResultHandler;
import app.ui.callback.ChangeObserver;

import com.zentanex.social.youpu.R;

/**
 * The launcher: asks for consent on the first run, then for the phone-state permission once, then
 * opens the home screen.
 */
public class BaseSplashActivity extends AppCompatActivity {
  /**
   * Static and set on every onCreate, and nothing here clears it.
   */
  public static boolean splashShown;
  public final MutableLiveData<Boolean> ready = new MutableLiveData<>();
  public ActivityResultLauncher<String[]> permissionLauncher;
  public Dialog consentDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    splashShown = true;
    // Registered in onCreate because the Activity Result API does not allow registering once the
    // activity has started.
    permissionLauncher = registerForActivityResult(
        new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultHandler(this));
    ready.observe(this, new ChangeObserver(this));
    // MyApplication checks the same key before its full load, so the consent answer governs both.
    if (OneTimeFlags.isFirstTime("user_permission_agreement")) {
      showConsentDialog();
    } else {
      ready.setValue(true);
    }
  }

  private void showConsentDialog() {
    Dialog dialog = new Dialog(this);
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_user_agreement, null, false);
    dialog.setContentView(view);
    // Back and outside taps cannot dismiss the dialog, so only the ok and cancel buttons can move
    // ready.
    dialog.setCancelable(false);
    view.findViewById(R.id.user_agreement).setOnClickListener(new UserAgreementClickListener(this));
    view.findViewById(R.id.privacy_policy).setOnClickListener(new PrivacyPolicyClickListener(this));
    view.findViewById(R.id.ok).setOnClickListener(new AgreeAcceptClickListener(dialog, ready::setValue));
    view.findViewById(R.id.cancel).setOnClickListener(new LoginTipsClickListener(dialog, this, ready::setValue));
    DialogUtils.adjustWindow(this, dialog);
    dialog.show();
    consentDialog = dialog;
  }

  public void onReadyChanged(boolean isReady) {
    // A false value stops here and nothing is opened.
    if (!isReady) {
      return;
    }
    // The permission is requested only when this flag reports the first time; otherwise the
    // permission step is skipped.
    if (OneTimeFlags.isFirstTime("read_phone_state_permission_requested")) {
      permissionLauncher.launch(new String[] {"android.permission.READ_PHONE_STATE"});
    } else {
      proceed();
    }
  }

  /** Opens the home screen (a logged-in user: the profile setup until a nickname is set, then the main tabs) and leaves the splash. */
  public void proceed() {
    app.api.UserSession session = app.api.UserSession.getInstance();
    // An empty userId leads to HomeActivity whatever the nickname is. A userId with an empty
    // nickname leads to SetupProfileActivity. When both are set, MainActivity opens. The names are
    // relative to com.zentanex.social.
    String next = session.getUserId().isEmpty() ? "bat.activity.HomeActivity"
        : session.getNickname().isEmpty() ? "components.profile.setup.SetupProfileActivity" : "components.main.MainActivity";
    startActivity(new Intent().setClassName(this, "com.zentanex.social." + next));
    // Finishing removes the splash, so going back from the next screen does not return to it.
    finish();
  }
}
