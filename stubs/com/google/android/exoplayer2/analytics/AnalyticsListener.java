// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: receives the player's events with the time they happened.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.VideoSize;

public interface AnalyticsListener {
    /**
     * Holds only the elapsed real time, whereas ExoPlayer's EventTime also carries the timeline,
     * window index and media period of the event.
     */
    final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    default void onMetadata(EventTime eventTime, Metadata metadata) {
    }

    default void onPlayerError(EventTime eventTime, PlaybackException error) {
    }

    default void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
    }

    default void onTracksInfoChanged(EventTime eventTime, TracksInfo tracksInfo) {
    }

    default void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters parameters) {
    }

    default void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {
    }

    default void onAvailableCommandsChanged(EventTime eventTime, Player.Commands commands) {
    }

    default void onEvents(Player player, FlagSet events) {
    }
}
