// Stand-in for the NetEase IM UIKit's one-to-one chat screen (com.netease.nim.uikit): lists the
// session's messages and sends text through the in-process IM service; its title and call action hand the
// chat's account on to the app's contact page and call screen.
package com.netease.nim.uikit.business.session.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.call.CallActivity;

import com.netease.nim.demo.contact.activity.UserProfileActivity;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * In-memory chat screen. The shown code reads the session's history once, when the screen is
 * created. After that it adds only the messages it sends itself. Unlike the UIKit's chat screen,
 * it does not listen for messages that arrive later.
 */
public class P2PMessageActivity extends UI {
    public static final String EXTRA_ACCOUNT = "account";

    public String account;
    public LinearLayout messageList;
    public EditText input;
    public TextView titleView;
    public Button call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        setTitle(account);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        titleView.setText(account);
        titleView.setOnClickListener(view -> startActivity(new Intent(this, UserProfileActivity.class).putExtra(EXTRA_ACCOUNT, account)));
        root.addView(titleView);
        call = new Button(this);
        call.setText("\u901a\u8bdd");
        call.setOnClickListener(view -> startActivity(new Intent(this, CallActivity.class).putExtra(EXTRA_ACCOUNT, account)));
        root.addView(call);
        messageList = new LinearLayout(this);
        messageList.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        input = new EditText(this);
        root.addView(input);
        Button send = new Button(this);
        send.setText("\u53d1\u9001");
        send.setOnClickListener(view -> send());
        root.addView(send);
        setContentView(root);
        for (IMMessage message : NIMClient.getService(MsgService.class).queryMessageList(account)) {
            show(message);
        }
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        IMMessage message = new IMMessage(account, NIMClient.getService(AuthService.class).getAccount(), text);
        NIMClient.getService(MsgService.class).sendMessage(message);
        show(message);
        input.setText("");
    }

    private void show(IMMessage message) {
        TextView view = new TextView(this);
        view.setText(message.getContent());
        messageList.addView(view);
    }
}
