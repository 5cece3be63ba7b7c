/*
 * Replaces the current dialog with a login tips dialog. The ok button records the agreement
 * through AgreeClickListener and passes the callback along. The cancel button dismisses the dialog
 * and finishes the activity.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.zentanex.social.youpu.R;

import functions.BooleanCallback;

public class LoginTipsClickListener implements View.OnClickListener {
  public final Dialog dialog;
  public final Activity activity;
  public final BooleanCallback callback;

  public LoginTipsClickListener(Dialog dialog, Activity activity, BooleanCallback callback) {
    this.dialog = dialog;
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();

    // This local shadows the field, so from here on dialog means the new tips dialog, which both
    // buttons dismiss.
    Dialog dialog = new Dialog(activity);
    View view =
        LayoutInflater.from(activity).inflate(R.layout.laoyout_login_tips_dialog, null, false);
    dialog.setContentView(view);
    // It is not cancelable, so the back key cannot close it and the user must press ok or cancel.
    dialog.setCancelable(false);

    View ok = view.findViewById(R.id.ok);
    ok.setOnClickListener(new AgreeClickListener(dialog, callback));
    View cancel = view.findViewById(R.id.cancel);
    cancel.setOnClickListener(new CancelExitClickListener(dialog, activity));

    DialogUtils.adjustWindow(activity, dialog);
    dialog.show();
  }
}
