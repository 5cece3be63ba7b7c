// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: an extractor for one format.
package com.google.android.exoplayer2.extractor.mp3;

import com.google.android.exoplayer2.extractor.Extractor;

public final class Mp3Extractor implements Extractor {
    public static Extractor[] a() {
        return new Extractor[] {new Mp3Extractor()};
    }

    /** Which ID3 frames to keep: all of them. */
    public static boolean b(int majorVersion, int id0, int id1, int id2, int id3) {
        return true;
    }
}
