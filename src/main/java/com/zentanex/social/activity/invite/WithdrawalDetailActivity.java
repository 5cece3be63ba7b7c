/*
 * Withdrawal page. Back goes through a SharedClickListener bound to this activity, and the bind
 * button opens WithdrawalBindAccountActivity directly with an explicit intent.
 */
package com.zentanex.social.activity.invite;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.adapter.SharedClickListener;
import com.zentanex.social.youpu.R;

/** The withdrawal page: leads to binding the account. */
public class WithdrawalDetailActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_withdrawal_detail);
    findViewById(R.id.withdrawal_back).setOnClickListener(new SharedClickListener(this));
    // Each tap starts a new bind screen from the intent built at that moment.
    findViewById(R.id.withdrawal_bind).setOnClickListener(
        v -> startActivity(new Intent(this, WithdrawalBindAccountActivity.class)));
  }
}
