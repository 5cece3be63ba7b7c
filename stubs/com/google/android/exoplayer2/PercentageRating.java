// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: a value restored from a Bundle.
package com.google.android.exoplayer2;

import android.os.Bundle;

public class PercentageRating implements Bundleable {
    public final Bundle bundle;

    public PercentageRating(Bundle bundle) {
        this.bundle = bundle;
    }

    public static PercentageRating b(Bundle bundle) {
        return new PercentageRating(bundle);
    }
}
