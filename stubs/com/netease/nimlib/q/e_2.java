// Stand-in for an internal of the NetEase IM SDK (com.netease.nimlib); the in-process SDK has no such work to do.
package com.netease.nimlib.q;

public class e_2 {
    public interface a_2 {
        Object transform(Object input);
    }
}
