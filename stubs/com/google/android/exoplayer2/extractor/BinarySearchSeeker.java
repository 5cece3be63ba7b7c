// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: seeks by binary search over a stream.
package com.google.android.exoplayer2.extractor;

public class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
