/*
 * Login screen for the IM service. The login button is routed through a ClickDispatcher and the
 * close button through a SharedClickListener, both bound to this activity. Logging in reads the
 * account and password fields, hands them to the IM AuthService, records the account in DemoCache
 * and closes the screen.
 */
package com.netease.nim.demo.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.click.ClickDispatcher;

import com.luck.picture.lib.adapter.SharedClickListener;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.R;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/** Logs in to the IM service. */
public class LoginActivity extends UI {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_login_activity);
        findViewById(R.id.login).setOnClickListener(new ClickDispatcher(this));
        findViewById(R.id.close).setOnClickListener(new SharedClickListener(this));
    }

    /** Log in with the account and password typed. */
    public static void onLoginClick(LoginActivity activity, View view) {
        // The account is trimmed, so input made only of spaces counts as empty; the password below
        // is taken exactly as typed.
        String account = ((EditText) activity.findViewById(R.id.account)).getText().toString().trim();
        if (account.isEmpty()) {
            Toast.makeText(activity, R.string.nim_account_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        String token = ((EditText) activity.findViewById(R.id.password)).getText().toString();
        // No result callback is attached to the login request. The account is stored in DemoCache
        // as soon as the request is issued.
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token));
        DemoCache.setAccount(account);
        // The screen closes right after the request is issued, without waiting for a reply.
        activity.finish();
    }

    /** Close. */
    public static void onCloseClick(LoginActivity activity, View view) {
        activity.finish();
    }
}
