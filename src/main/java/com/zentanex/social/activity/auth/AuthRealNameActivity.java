/*
 * Real-name form screen. The submit button routes to a ClickDispatcher bound to this activity. The
 * high-quality entry goes through a SharedClickListener that wraps an AuthGate for this activity.
 */
package com.zentanex.social.activity.auth;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.click.ClickDispatcher;

import com.luck.picture.lib.adapter.SharedClickListener;
import com.zentanex.social.youpu.R;

import auth.AuthGate;

/** Real-name check: full name and id-card number go to the server. */
public class AuthRealNameActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_auth_real_name);
    findViewById(R.id.auth_submit).setOnClickListener(new ClickDispatcher(this));
    // Unlike submit, this click is handed to an AuthGate instance rather than to the activity
    // itself.
    findViewById(R.id.auth_high_quality).setOnClickListener(new SharedClickListener(new AuthGate(this)));
  }
}
