// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: reads one container format.
package com.google.android.exoplayer2.extractor;

public interface Extractor {
}
