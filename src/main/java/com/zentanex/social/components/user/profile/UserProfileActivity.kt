/*
 * Shows another user's profile in Compose, loaded through a ProfileViewModel keyed by the ID
 * extra. A custom factory makes the view model, and the screen draws from its profile and loading
 * values. One lazily made VoicePlayer plays the voice signature and is stopped when the activity
 * is destroyed. start builds the launching Intent, and resetVoiceIcon returns a voice row to its
 * idle look.
 */
package com.zentanex.social.components.user.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.callback.ChangeObserver
import audio.VoicePlayer
import com.zentanex.social.youpu.R
import databinding.VoiceItemBinding
import userprofile.ProfileViewModel

/** Another user's profile (extra "ID"): name, gender, age, signature, voice signature, and the WeChat unlock. */
class UserProfileActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, id: String) {
            context.startActivity(Intent(context, UserProfileActivity::class.java).putExtra("ID", id))
        }

        /** Back to the idle voice icon, waveform still. */
        @JvmStatic
        fun resetVoiceIcon(activity: UserProfileActivity, binding: VoiceItemBinding) {
            binding.playIcon.setImageResource(R.drawable.voice_play)
            binding.waveform.stopAnimation()
        }
    }

    /**
     * The factory ignores modelClass and always builds StringToModelFunction from the ID extra,
     * using an empty string when the extra is absent. ViewModelProvider keeps the first instance
     * in this activity's store, so the factory runs only when none is stored yet, for example not
     * again after a rotation.
     */
    internal val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                StringToModelFunction(intent.getStringExtra("ID") ?: "") as T
        })[ProfileViewModel::class.java]
    }
    val voicePlayer by lazy { VoicePlayer(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.needRecharge.observe(this, ChangeObserver(this))
        setContent(content = InsetsProvidingContent(this))
    }

    override fun onDestroy() {
        // Reading the lazy property here creates the player if it was never used, so stop always
        // has an instance to act on.
        voicePlayer.stop()
        super.onDestroy()
    }

    @Composable
    fun ProfileScreen() {
        val profile = viewModel.profile.value
        Column(Modifier.fillMaxSize().background(Color.White).padding(16.dp)) {
            Text("返回", Modifier.clickable(onClick = FinishActivityAction(this@UserProfileActivity)).padding(8.dp))
            // Until a profile arrives, the loading flag chooses between a loading text and a
            // tap-to-retry text, and the rest of the column is skipped.
            if (profile == null) {
                if (viewModel.loading.value) ProfileText("加载中…")
                else Text("加载失败，点击重试", Modifier.clickable(onClick = LoadProfileAction(this@UserProfileActivity)))
                return@Column
            }
            Text(profile.nickname ?: "", fontSize = 22.sp, color = Color(0xFF333333))
            Row {
                // Only gender "2" shows the female icon; any other value, null included, shows the
                // male label.
                if (profile.gender == "2") FemaleIconContent(this@UserProfileActivity)() else ProfileText("男")
                ProfileTextContent(this@UserProfileActivity, " ${profile.age ?: ""}岁")()
            }
            ProfileText(profile.bio ?: "")
            val voice = profile.voicefile
            if (!voice.isNullOrEmpty()) {
                // AndroidView runs this factory once, so the click listener keeps the voice value
                // from the row's first composition.
                AndroidView(factory = { context ->
                    val binding = VoiceItemBinding.inflate(LayoutInflater.from(context), null, false)
                    binding.root.setOnClickListener { voicePlayer.play(voice, VoicePlayerListener(binding, this@UserProfileActivity)) }
                    binding.root
                })
            }
            Text("解锁微信", Modifier.clickable { viewModel.unlockWechat() }.padding(vertical = 12.dp), color = Color(0xFFEF6582))
        }
    }

    @Composable
    fun ProfileText(label: String) {
        Text(label, fontSize = 16.sp, color = Color(0xFF333333))
    }
}
