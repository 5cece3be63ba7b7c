// Stand-in for an internal of the NetEase IM SDK (com.netease.nimlib); the in-process SDK has no such work to do.
package com.netease.nimlib.net.a.d;

public class b_2 {
    public interface a_2 {
        void onResponse(String response, int code, Throwable error);
    }
}
