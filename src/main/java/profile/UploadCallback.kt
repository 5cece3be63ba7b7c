package profile

import android.widget.Toast
import app.common.ToastUtils
import com.zentanex.social.bat.activity.EditUserInfoActivity
import upload.ImageUploader

/** The icon upload of the profile edit: the uploaded URL becomes the icon that "save" sends. */
class UploadCallback(val activity: EditUserInfoActivity) : ImageUploader.Callback {
    override fun onSuccess(url: String) {
        activity.userIcon = url
    }

    override fun onFailure(message: String?) {
        ToastUtils.show(activity, message ?: "上传失败", Toast.LENGTH_SHORT)
    }
}
