// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: selects the tracks to play.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
    public interface InvalidationListener {
        void onTrackSelectionsInvalidated();
    }
}
