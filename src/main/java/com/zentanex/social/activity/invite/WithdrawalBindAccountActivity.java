/*
 * Withdrawal account binding screen. Back goes through a SharedClickListener and submit through a
 * ClickDispatcher, both bound to this activity, so the two buttons take different dispatch paths.
 */
package com.zentanex.social.activity.invite;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.click.ClickDispatcher;

import com.luck.picture.lib.adapter.SharedClickListener;
import com.zentanex.social.youpu.R;

/** Binds the withdrawal account: account and real name go to the server. */
public class WithdrawalBindAccountActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_withdrawal_bind_account);
    findViewById(R.id.withdrawal_back).setOnClickListener(new SharedClickListener(this));
    findViewById(R.id.withdrawal_submit).setOnClickListener(new ClickDispatcher(this));
  }
}
