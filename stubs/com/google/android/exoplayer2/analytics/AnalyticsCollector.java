// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: hands each player event to an analytics listener.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.VideoSize;

public class AnalyticsCollector {
    public static void v(AnalyticsListener.EventTime time, Metadata metadata, AnalyticsListener listener) {
        listener.onMetadata(time, metadata);
    }

    public static void a(AnalyticsListener.EventTime time, PlaybackException error, AnalyticsListener listener) {
        listener.onPlayerError(time, error);
    }

    public static void P(AnalyticsListener.EventTime time, VideoSize size, AnalyticsListener listener) {
        listener.onVideoSizeChanged(time, size);
    }

    public static void w(AnalyticsListener.EventTime time, TracksInfo tracks, AnalyticsListener listener) {
        listener.onTracksInfoChanged(time, tracks);
    }

    public static void m(AnalyticsListener.EventTime time, PlaybackParameters parameters, AnalyticsListener listener) {
        listener.onPlaybackParametersChanged(time, parameters);
    }

    public static void E(AnalyticsListener.EventTime time, AudioAttributes attributes, AnalyticsListener listener) {
        listener.onAudioAttributesChanged(time, attributes);
    }

    public static void A(AnalyticsListener.EventTime time, Player.Commands commands, AnalyticsListener listener) {
        listener.onAvailableCommandsChanged(time, commands);
    }

    /** The events of one iteration are handed on together once it has finished. */
    public static void h(AnalyticsCollector collector, Player player, AnalyticsListener listener, FlagSet events) {
        // The raw FlagSet is passed on and the collector argument is ignored, whereas ExoPlayer
        // wraps the flags with their event times in an AnalyticsListener.Events.
        listener.onEvents(player, events);
    }
}
