/*
 * Reuses the details layout. Its unlock view opens a recharge prompt whose recharge button goes to
 * a SharedClickListener bound to this activity.
 */
package com.zentanex.social.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.adapter.SharedClickListener;
import com.zentanex.social.activity.start.RechargePrompt;
import com.zentanex.social.youpu.R;

/** A floating gift tip; tapping it offers recharging. */
public class PiaoActivity extends AppCompatActivity {
  public Dialog dialog;
  public View view;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_details);
    view = findViewById(R.id.details_unlock);
    // The dialog is built once here and the same instance is shown again on every tap.
    dialog = RechargePrompt.create(this, new SharedClickListener(this));
    view.setOnClickListener(v -> dialog.show());
  }
}
