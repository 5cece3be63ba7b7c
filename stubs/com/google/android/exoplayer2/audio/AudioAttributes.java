// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: a value restored from a Bundle.
package com.google.android.exoplayer2.audio;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public class AudioAttributes implements Bundleable {
    public final Bundle bundle;

    public AudioAttributes(Bundle bundle) {
        this.bundle = bundle;
    }

    public static AudioAttributes a(Bundle bundle) {
        return new AudioAttributes(bundle);
    }
}
