// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: a value restored from a Bundle.
package com.google.android.exoplayer2;

import android.os.Bundle;

public class PlaybackParameters implements Bundleable {
    public final Bundle bundle;

    public PlaybackParameters(Bundle bundle) {
        this.bundle = bundle;
    }

    public static PlaybackParameters a(Bundle bundle) {
        return new PlaybackParameters(bundle);
    }
}
