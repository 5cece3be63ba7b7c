package com.netease.nim.demo.chatroom.fragment;

import androidx.fragment.app.Fragment;

/** A room's members; the in-process IM service has no rooms. */
public class OnlinePeopleFragment extends Fragment {
    /** Loads the next page; there is none. */
    public static void loadNextPage(OnlinePeopleFragment fragment) {
    }
}
