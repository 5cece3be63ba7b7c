/*
 * Chat room fragment whose back handler leaves the room by finishing the activity that hosts it.
 */
package com.netease.nim.demo.chatroom.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public class ChatRoomFragment extends Fragment {
    /** Back: leaves the room. */
    public static void onBackClick(ChatRoomFragment fragment, View view) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run while it is shown.
        fragment.requireActivity().finish();
    }
}
