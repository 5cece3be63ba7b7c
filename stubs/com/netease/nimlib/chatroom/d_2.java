// Stand-in for an internal of the NetEase IM SDK (com.netease.nimlib); the in-process SDK has no such work to do.
package com.netease.nimlib.chatroom;

import com.netease.nimlib.push.b.b_2;

public class d_2 {
    public static void c(d_2 room, b_2.a_2 event) {
    }
}
