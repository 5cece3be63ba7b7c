// Stand-in for an internal of the NetEase IM SDK (com.netease.nimlib); the in-process SDK has no such work to do.
package com.netease.nimlib.j;

import com.netease.nimlib.session.r_2;

public class b_2 {
    public static Object d(r_2 session) {
        return session;
    }
}
