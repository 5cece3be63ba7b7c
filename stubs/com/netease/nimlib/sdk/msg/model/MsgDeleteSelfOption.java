// Stand-in for the NetEase IM SDK (com.netease.nimlib): a message deletion option.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.push.packet.b.c_2;

public class MsgDeleteSelfOption {
    public MsgDeleteSelfOption(c_2 property) {
    }
}
