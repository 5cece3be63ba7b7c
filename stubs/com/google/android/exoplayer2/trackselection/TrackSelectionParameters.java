// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: a value restored from a Bundle.
package com.google.android.exoplayer2.trackselection;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public class TrackSelectionParameters implements Bundleable {
    public final Bundle bundle;

    public TrackSelectionParameters(Bundle bundle) {
        this.bundle = bundle;
    }

    public static TrackSelectionParameters a(Bundle bundle) {
        return new TrackSelectionParameters(bundle);
    }
}
