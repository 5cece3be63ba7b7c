// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: a value restored from a Bundle.
package com.google.android.exoplayer2;

import android.os.Bundle;

public class StarRating implements Bundleable {
    public final Bundle bundle;

    public StarRating(Bundle bundle) {
        this.bundle = bundle;
    }

    public static StarRating b(Bundle bundle) {
        return new StarRating(bundle);
    }
}
