/*
 * Account settings screen. Five rows each open their own screen through the open helper. The
 * logout row shows a confirmation dialog that is built once in onCreate. The dialog's confirm
 * button is routed to a ClickDispatcher and its cancel button to a SharedClickListener, both bound
 * to this activity.
 */
package com.zentanex.social.activity.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.click.ClickDispatcher;
import app.presenter.StatePresenterImpl;

import com.luck.picture.lib.adapter.SharedClickListener;
import com.zentanex.social.activity.invite.EditInviteCodeActivity;
import com.zentanex.social.activity.invite.WithdrawalDetailActivity;
import com.zentanex.social.activity.auth.AuthRealNameActivity;
import com.zentanex.social.activity.auth.AuthRealPersonActivity;
import com.zentanex.social.activity.vip.VipActivity;
import com.zentanex.social.youpu.R;

/** Settings: the account pages, and logging out after a confirmation. */
public class SettingActivity extends AppCompatActivity {
  public StatePresenterImpl presenter;
  public Dialog dialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting_login);
    presenter = new StatePresenterImpl(null);
    dialog = new Dialog(this);
    // The view is inflated with no parent and not attached, and the dialog then takes it as its
    // content.
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_logout, null, false);
    dialog.setContentView(view);
    // The dialog's buttons are looked up in the inflated view rather than through the activity,
    // because they belong to the dialog's layout.
    view.findViewById(R.id.logout_ok).setOnClickListener(new ClickDispatcher(this));
    view.findViewById(R.id.logout_cancel).setOnClickListener(new SharedClickListener(this));
    // Every tap on the logout row shows the same dialog instance created above.
    findViewById(R.id.setting_logout).setOnClickListener(v -> dialog.show());
    open(R.id.setting_real_name, AuthRealNameActivity.class);
    open(R.id.setting_real_person, AuthRealPersonActivity.class);
    open(R.id.setting_invite, EditInviteCodeActivity.class);
    open(R.id.setting_withdrawal, WithdrawalDetailActivity.class);
    open(R.id.setting_vip, VipActivity.class);
  }

  /**
   * Binds a row id to a screen class, so each tap starts a new activity of that class. If the id
   * is missing from the layout, findViewById returns null and setting the listener throws a
   * NullPointerException.
   */
  private void open(int id, Class<?> screen) {
    findViewById(id).setOnClickListener(v -> startActivity(new android.content.Intent(this, screen)));
  }
}
