/*
 * Builds the recharge dialog. It inflates the layout into a new Dialog, wires the recharge button
 * to the caller's listener and the close button to dismiss. Each create call makes a fresh dialog,
 * so callers keep and reuse the one returned.
 */
package com.zentanex.social.activity.start;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zentanex.social.youpu.R;

/** The "not enough diamonds" dialog: recharge runs the given click, close just closes. */
public final class RechargePrompt {
  /**
   * Private constructor; the class is used only through its static factory.
   */
  private RechargePrompt() {
  }

  public static Dialog create(Context context, View.OnClickListener recharge) {
    Dialog dialog = new Dialog(context);
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_go_recharge, null, false);
    dialog.setContentView(view);
    // What recharge does is left entirely to the caller's listener; this code does not dismiss the
    // dialog on that click.
    view.findViewById(R.id.go_recharge).setOnClickListener(recharge);
    view.findViewById(R.id.go_recharge_close).setOnClickListener(v -> dialog.dismiss());
    return dialog;
  }
}
