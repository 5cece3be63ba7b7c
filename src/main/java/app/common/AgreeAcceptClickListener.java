/*
 * Click handler for accepting the user permission agreement. It dismisses the dialog, stores the
 * agreement flag, starts full app loading, then reports true through the callback.
 */
package app.common;

import android.app.Dialog;
import android.view.View;

import com.zentanex.social.base.MyApplication;

import functions.BooleanCallback;

public class AgreeAcceptClickListener implements View.OnClickListener {
  public final Dialog dialog;
  public final BooleanCallback callback;

  public AgreeAcceptClickListener(Dialog dialog, BooleanCallback callback) {
    this.dialog = dialog;
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();

    OneTimeFlags.markDone("user_permission_agreement");
    MyApplication.instance.fullyLoadIfPossible();

    // The callback runs last, after the flag is stored, and it must not be null.
    callback.accept(true);
  }
}
