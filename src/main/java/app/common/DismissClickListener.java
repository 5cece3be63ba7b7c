/*
 * Click handler that only dismisses the dialog it holds; the daily check-in reward dialog uses it
 * on its close button.
 */
package app.common;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
  public final Dialog dialog;

  public DismissClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
