// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), a plain one: a chat room message row.
package com.netease.nim.uikit.business.chatroom.viewholder;

import android.view.View;

public class ChatRoomMsgViewHolderBase {
    public static void d(ChatRoomMsgViewHolderBase holder, View view) {
    }

    public static void e(ChatRoomMsgViewHolderBase holder, View view) {
    }
}
