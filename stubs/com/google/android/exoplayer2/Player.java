// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: the player interface and its listeners.
package com.google.android.exoplayer2;

import android.os.Bundle;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;
    int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;
    int PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM = 5;

    interface EventListener {
        default void onSeekProcessed() {
        }
    }

    interface Listener extends EventListener {
        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onPlayerError(PlaybackException error) {
        }
    }

    final class Commands implements Bundleable {
        public final Bundle bundle;

        public Commands(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Keeps the Bundle whole, whereas ExoPlayer reads the list of available commands out of
         * it.
         */
        public static Commands a(Bundle bundle) {
            return new Commands(bundle);
        }
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void play();

    void pause();

    void stop();

    void release();

    boolean isPlaying();

    int getPlaybackState();
}
