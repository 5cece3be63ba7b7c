// Stand-in for ExoPlayer 2.16 (com.google.android.exoplayer2), called members only: the player. There is no audio output here: play() reports playing
// to the listeners, and on the next turn of the main looper the clip reports it has ended.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaItem mediaItem;
    private int state = STATE_IDLE;
    private boolean playWhenReady;

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public void prepare() {
        // Goes straight to ready, where ExoPlayer reports buffering first and only then ready.
        setState(mediaItem == null ? STATE_IDLE : STATE_READY);
    }

    @Override
    public void play() {
        if (playWhenReady) return;
        playWhenReady = true;
        for (Listener l : listeners) l.onPlayWhenReadyChanged(true, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
        if (state != STATE_READY) return;
        for (Listener l : listeners) l.onIsPlayingChanged(true);
        handler.post(this::ended);
    }

    private void ended() {
        if (!isPlaying()) return;
        setState(STATE_ENDED);
        for (Listener l : listeners) l.onIsPlayingChanged(false);
        playWhenReady = false;
        for (Listener l : listeners) l.onPlayWhenReadyChanged(false, PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM);
    }

    @Override
    public void pause() {
        if (!playWhenReady) return;
        boolean wasPlaying = isPlaying();
        playWhenReady = false;
        for (Listener l : listeners) l.onPlayWhenReadyChanged(false, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
        if (wasPlaying) for (Listener l : listeners) l.onIsPlayingChanged(false);
    }

    @Override
    public void stop() {
        // This clears playWhenReady through pause(), whereas ExoPlayer's stop() leaves
        // playWhenReady as it was set.
        pause();
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        stop();
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && state == STATE_READY;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        for (Listener l : listeners) l.onPlaybackStateChanged(newState);
    }
}
