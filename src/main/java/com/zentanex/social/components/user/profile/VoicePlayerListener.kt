/*
 * Keeps a voice item's play icon and waveform animation in step with an ExoPlayer instance. When
 * playback starts or play-when-ready turns on, the listener shows the pause icon and starts the
 * waveform. When either turns off, or on a playback error, it hands the binding to the activity's
 * static reset helper.
 */
package com.zentanex.social.components.user.profile

import app.util.AppUtils
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.zentanex.social.youpu.R
import databinding.VoiceItemBinding

// Switches the voice item between its playing state and its idle state.
class VoicePlayerListener(
    private val binding: VoiceItemBinding,
    private val activity: UserProfileActivity
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            binding.playIcon.setImageResource(R.drawable.voice_pause)
            binding.waveform.startAnimation()
        } else {
            UserProfileActivity.resetVoiceIcon(activity, binding)
        }
    }

    /**
     * This reacts to the requested state, so the pause icon appears while the player is still
     * buffering, before onIsPlayingChanged reports true.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        if (playWhenReady) {
            binding.playIcon.setImageResource(R.drawable.voice_pause)
            binding.waveform.startAnimation()
        } else UserProfileActivity.resetVoiceIcon(activity, binding)
    }

    override fun onPlayerError(error: PlaybackException) {
        AppUtils.showToast(error.message)
        UserProfileActivity.resetVoiceIcon(activity, binding)
    }
}
