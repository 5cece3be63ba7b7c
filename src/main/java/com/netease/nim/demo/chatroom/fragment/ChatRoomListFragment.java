package com.netease.nim.demo.chatroom.fragment;

import androidx.fragment.app.Fragment;

/** The chat room list; the in-process IM service has no rooms. */
public class ChatRoomListFragment extends Fragment {
    /** Refreshes the list, which stays empty. */
    public static void refresh(ChatRoomListFragment fragment) {
    }
}
