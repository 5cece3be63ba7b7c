// Stand-in for an internal of the NetEase IM SDK (com.netease.nimlib); the in-process SDK has no such work to do.
package com.netease.nimlib.c.b.h;

import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption;

public class c_2 {
    public static Object d(c_2 handler, MsgDeleteSelfOption option) {
        return option;
    }
}
