// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: the stream info of a FLAC file.
package com.google.android.exoplayer2.extractor;

public final class FlacStreamMetadata {
    public final int sampleRate;

    public FlacStreamMetadata(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** The sample playing at timeUs. */
    public long getSampleNumber(long timeUs) {
        return timeUs * sampleRate / 1_000_000L;
    }
}
