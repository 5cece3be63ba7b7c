// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: an error of the player.
package com.google.android.exoplayer2;

import android.os.Bundle;

public final class ExoPlaybackException extends PlaybackException {
    public ExoPlaybackException(Bundle bundle) {
        super(bundle);
    }

    public static ExoPlaybackException a(Bundle bundle) {
        return new ExoPlaybackException(bundle);
    }
}
