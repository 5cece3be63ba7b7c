// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: an error of the player.
package com.google.android.exoplayer2;

import android.os.Bundle;

public class PlaybackException extends Exception implements Bundleable {
    public PlaybackException(String message) {
        super(message);
    }

    /** Restores the error from a Bundle written with its message under "message". */
    public PlaybackException(Bundle bundle) {
        super(bundle.getString("message"));
    }
}
