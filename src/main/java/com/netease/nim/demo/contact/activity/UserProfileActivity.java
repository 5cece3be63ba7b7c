/*
 * Contact profile screen. The chat button is wired through a ClickDispatcher bound to this
 * activity, and the static handlers react to chat, switch and edit-dialog events. Chatting opens a
 * one-to-one session for the account read from the launching intent.
 */
package com.netease.nim.demo.contact.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.click.ClickDispatcher;

import com.netease.nim.demo.R;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.dialog.EasyEditDialog;

/** An IM contact's page, for the account in the extra "account". */
public class UserProfileActivity extends UI {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_user_profile);
        // Only the chat button gets a listener here, and ClickDispatcher is handed the activity
        // itself.
        findViewById(R.id.chat).setOnClickListener(new ClickDispatcher(this));
    }

    /** Chat with the contact. */
    public static void onChatClick(UserProfileActivity activity, View view) {
        // The account extra is read at click time; if the intent has no such extra, getStringExtra
        // returns null and that null is passed on as the account.
        SessionHelper.startYemiP2PSession(activity, activity.getIntent().getStringExtra("account"));
    }

    /** A setting switch was flipped. */
    public static void onSwitchChanged(UserProfileActivity activity, View view, boolean checked) {
        Toast.makeText(activity, checked ? "\u5df2\u5f00\u542f" : "\u5df2\u5173\u95ed", Toast.LENGTH_SHORT).show();
    }

    /** The edit dialog's button. */
    public static void onEditDialogClick(EasyEditDialog dialog, View view) {
        // The button only closes the dialog and does not read what was typed.
        dialog.dismiss();
    }
}
