package audio;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

/** Plays one voice clip at a time; a new clip or stop() ends the one before. */
public class VoicePlayer {
  public final ExoPlayer player;
  private Player.Listener listener;

  public VoicePlayer(Context context) {
    player = new ExoPlayer.Builder(context).build();
  }

  public void play(String url, Player.Listener listener) {
    stop();
    this.listener = listener;
    player.addListener(listener);
    player.setMediaItem(MediaItem.fromUri(url));
    player.prepare();
    player.play();
  }

  public void stop() {
    player.stop();
    if (listener != null) {
      listener.onIsPlayingChanged(false);
      player.removeListener(listener);
      listener = null;
    }
  }
}
