// Stand-in for an internal of the NetEase IM SDK (com.netease.nimlib); the in-process SDK has no such work to do.
package com.netease.nimlib.push.b;

public class a_2 {
    public interface a_3 {
        void onNetworkEvent(b_2.a_2 event);
    }
}
