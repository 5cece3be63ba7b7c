// Stand-in for an internal of the NetEase IM SDK (com.netease.nimlib); the in-process SDK has no such work to do.
package com.netease.nimlib.k.b;

public class a_2 {
    public interface a_3 {
        boolean checkValidBeforeWrite();
    }
}
