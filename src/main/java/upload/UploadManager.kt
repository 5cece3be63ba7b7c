package upload

/** The app's uploader as a Kotlin object; the uploads themselves go through [ImageUploader]. */
object UploadManager
