// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: a value restored from a Bundle.
package com.google.android.exoplayer2.source.ads;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public class AdPlaybackState implements Bundleable {
    public final Bundle bundle;

    public AdPlaybackState(Bundle bundle) {
        this.bundle = bundle;
    }

    public static AdPlaybackState a(Bundle bundle) {
        return new AdPlaybackState(bundle);
    }
}
