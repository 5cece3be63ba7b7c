// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: takes one value.
package com.google.android.exoplayer2.util;

public interface Consumer<T> {
    void accept(T t);
}
