// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: the player and its builder.
package com.google.android.exoplayer2;

import android.content.Context;

public interface ExoPlayer extends Player {
    final class Builder {
        public Builder(Context context) {
        }

        public ExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }
}
