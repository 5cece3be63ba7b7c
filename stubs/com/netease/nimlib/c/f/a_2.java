// Stand-in for an internal of the NetEase IM SDK (com.netease.nimlib); the in-process SDK has no such work to do.
package com.netease.nimlib.c.f;

public class a_2 {
    public static void a(a_2 handler, String response, int code, Throwable error) {
    }

    public static void c(a_2 handler, String response, int code, Throwable error) {
    }
}
