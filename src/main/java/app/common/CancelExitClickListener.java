/*
 * Dismisses the dialog and then finishes the activity, so declining closes the screen.
 * LoginTipsClickListener attaches it to the login tips dialog's cancel button.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class CancelExitClickListener implements View.OnClickListener {
  public final Dialog dialog;
  public final Activity activity;

  public CancelExitClickListener(Dialog dialog, Activity activity) {
    this.dialog = dialog;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    activity.finish();
  }
}
