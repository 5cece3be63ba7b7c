// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: pulls samples from a progressive stream.
package com.google.android.exoplayer2.source;

public interface ProgressiveMediaExtractor {
    interface Factory {
        ProgressiveMediaExtractor createProgressiveMediaExtractor();
    }
}
