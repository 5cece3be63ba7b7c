/*
 * Session helpers. One opens the UIKit one-to-one message screen for an account. The other clears
 * a session's stored chat history, using the session id of a popup menu item.
 */
package com.netease.nim.demo.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

public class SessionHelper {
    /** Opens the one-to-one chat with the account. */
    public static void startYemiP2PSession(Context context, String account) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra(P2PMessageActivity.EXTRA_ACCOUNT, account);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK. An Activity context launches into its own task
        // instead.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The chat menu's item: clears the session's history. */
    public static void clearHistory(PopupMenuItem item) {
        NIMClient.getService(MsgService.class).clearChattingHistory(item.getSessionId());
    }
}
