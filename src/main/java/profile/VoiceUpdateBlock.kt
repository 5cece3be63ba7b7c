package profile

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Uploads a recorded voice signature, then saves its URL and length with the profile. */
class VoiceUpdateBlock(
    private val path: String,
    private val viewModel: EditProfileViewModel,
    private val duration: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = viewModel.upload(path) ?: return
        viewModel.voice.path = url
        viewModel.voice.duration = duration
        viewModel.submit()
    }
}
