// Stand-in for an internal of the NetEase IM SDK (com.netease.nimlib); the in-process SDK has no such work to do.
package com.netease.nimlib.k;

public class b_2 {
    /** Whether the store may be written; the in-memory store always may. */
    public static boolean f() {
        return true;
    }
}
