package com.netease.nim.demo;

import android.content.Context;

import com.netease.nim.demo.session.SessionHelper;

public class Nim {
    /** Opens the chat with the account. */
    public static void startChat(Context context, String account) {
        SessionHelper.startYemiP2PSession(context, account);
    }
}
