// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: an extractor for one format.
package com.google.android.exoplayer2.extractor.ts;

import com.google.android.exoplayer2.extractor.Extractor;

public final class Ac4Extractor implements Extractor {
    public static Extractor[] a() {
        return new Extractor[] {new Ac4Extractor()};
    }
}
