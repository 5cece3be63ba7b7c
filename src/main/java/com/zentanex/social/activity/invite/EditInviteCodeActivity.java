/*
 * Invite-code entry screen. It inflates its layout and routes the back button through a
 * ClickDispatcher bound to this activity; no other view is wired here.
 */
package com.zentanex.social.activity.invite;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.click.ClickDispatcher;

import com.zentanex.social.youpu.R;

/** Entering the code of the user who invited me. */
public class EditInviteCodeActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_invite_code);
    findViewById(R.id.invite_back).setOnClickListener(new ClickDispatcher(this));
  }
}
