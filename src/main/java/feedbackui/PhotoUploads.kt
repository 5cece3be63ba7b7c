package feedbackui

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import upload.ImageUploader

/** Uploads the picked photos one by one; their URLs, joined by ",", go with the form. */
object PhotoUploads {
    suspend fun upload(paths: List<String>): String = paths.mapNotNull { path ->
        suspendCoroutine<String?> { cont ->
            ImageUploader.upload(path, object : ImageUploader.Callback {
                override fun onSuccess(url: String) = cont.resume(url)
                override fun onFailure(message: String?) = cont.resume(null)
            })
        }
    }.joinToString(",")
}
