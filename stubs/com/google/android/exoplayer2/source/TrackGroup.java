// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: a value restored from a Bundle.
package com.google.android.exoplayer2.source;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public class TrackGroup implements Bundleable {
    public final Bundle bundle;

    public TrackGroup(Bundle bundle) {
        this.bundle = bundle;
    }

    public static TrackGroup a(Bundle bundle) {
        return new TrackGroup(bundle);
    }
}
