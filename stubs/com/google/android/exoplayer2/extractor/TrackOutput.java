// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: receives the samples of one track.
package com.google.android.exoplayer2.extractor;

public interface TrackOutput {
}
