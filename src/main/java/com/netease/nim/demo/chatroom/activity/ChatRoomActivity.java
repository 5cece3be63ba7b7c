/*
 * Chat room screen built on the UI base activity; leaving the room simply finishes the activity
 * instance that is passed in.
 */
package com.netease.nim.demo.chatroom.activity;

import com.netease.nim.uikit.common.activity.UI;

public class ChatRoomActivity extends UI {
    /** Leaves the room. */
    public static void leaveRoom(ChatRoomActivity activity) {
        activity.finish();
    }
}
