// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: the default-method helpers of ExtractorsFactory.
package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.Map;

public final class b_2 {
    /** The URI and headers do not change the choice: the factory's own extractors. */
    public static Extractor[] a(ExtractorsFactory factory, Uri uri, Map map) {
        return factory.createExtractors();
    }

    /** No extractors at all. */
    public static Extractor[] b() {
        return new Extractor[0];
    }
}
