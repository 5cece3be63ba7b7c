// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: the events a set of listeners is sent.
package com.google.android.exoplayer2.util;

public final class ListenerSet {
    public interface Event<T> {
        void invoke(T listener);
    }

    public interface IterationFinishedEvent<T> {
        void invoke(T listener, FlagSet eventFlags);
    }
}
