/*
 * Runs the same accept flow as the permission agreement listener. With a null callback, the click
 * only dismisses the dialog and does not record the agreement or start loading.
 */
package app.common;

import android.app.Dialog;
import android.view.View;

import com.zentanex.social.base.MyApplication;

import functions.BooleanCallback;

public class AgreeClickListener implements View.OnClickListener {
  public final Dialog dialog;
  public final BooleanCallback callback;

  public AgreeClickListener(Dialog dialog, BooleanCallback callback) {
    this.dialog = dialog;
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    if (callback != null) {
      OneTimeFlags.markDone("user_permission_agreement");
      MyApplication.instance.fullyLoadIfPossible();
      callback.accept(true);
    }
  }
}
