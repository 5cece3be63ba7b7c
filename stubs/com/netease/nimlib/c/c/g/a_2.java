// Stand-in for an internal of the NetEase IM SDK (com.netease.nimlib); the in-process SDK has no such work to do.
package com.netease.nimlib.c.c.g;

import android.util.Pair;

public class a_2 {
    public static Object d(a_2 transformer, Pair pair) {
        return pair;
    }
}
