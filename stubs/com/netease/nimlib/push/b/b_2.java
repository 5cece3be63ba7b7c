// Stand-in for an internal of the NetEase IM SDK (com.netease.nimlib); the in-process SDK has no such work to do.
package com.netease.nimlib.push.b;

public class b_2 {
    /** A network state change. */
    public static class a_2 {
    }
}
