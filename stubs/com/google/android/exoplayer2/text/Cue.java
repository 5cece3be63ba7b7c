// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: a value restored from a Bundle.
package com.google.android.exoplayer2.text;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public class Cue implements Bundleable {
    public final Bundle bundle;

    public Cue(Bundle bundle) {
        this.bundle = bundle;
    }

    public static Cue a(Bundle bundle) {
        return new Cue(bundle);
    }
}
