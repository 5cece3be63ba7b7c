// Stand-in for an internal of the NetEase IM SDK (com.netease.nimlib); the in-process SDK has no such work to do.
package com.netease.nimlib.o;

import com.netease.nimlib.push.packet.b.c_2;

public class d_2 {
    public static Object a(c_2 property) {
        return property;
    }
}
