// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: a set of int flags.
package com.google.android.exoplayer2.util;

import android.util.SparseBooleanArray;

public final class FlagSet {
    private final SparseBooleanArray flags = new SparseBooleanArray();

    public FlagSet(int... flags) {
        for (int flag : flags) this.flags.put(flag, true);
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }
}
