/*
 * Serves the icon and save clicks of the profile edit page, chosen by type. Type 0 opens the image
 * selector for a result. Any other type reads nickname, gender and birthday from the page's views
 * and userIcon from the activity, and sends them in one updateProfile call. The block given to
 * reply then updates the session, shows a toast and closes the page.
 */
package profile

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.api.ApiClient
import app.api.UserSession
import app.common.ToastUtils
import com.donkingliang.imageselector.ImageSelectorActivity
import com.zentanex.social.bat.activity.EditUserInfoActivity
import com.zentanex.social.youpu.R

/** Profile edit: type 0 picks a new icon, type 1 saves nickname, gender, birthday and icon to the server. */
class IconSaveClickListener(val activity: EditUserInfoActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val intent = Intent(activity, ImageSelectorActivity::class.java)
                intent.putExtras(ImageSelectorActivity.t(false, true, false, 1, null))
                // The picked image comes back to the activity's onActivityResult under
                // activity.requestCode.
                activity.startActivityForResult(intent, activity.requestCode)
            }
            else -> save()
        }
    }

    private fun save() {
        val session = UserSession.getInstance()
        val nickname = activity.findViewById<TextView>(com.netease.nim.demo.R.id.user_nick).text.toString()
        // Only text exactly equal to "男" maps to "1"; any other text, including an empty field,
        // maps to "2".
        val gender = if (activity.findViewById<TextView>(R.id.user_gender).text == "男") "1" else "2"
        val birthday = activity.findViewById<TextView>(R.id.user_birthday).text.toString()
        // userIcon is set by UploadCallback after a successful upload; until then the empty string
        // is used.
        val icon = activity.userIcon ?: ""
        activity.reply({
            // Only the nickname, gender, icon and birthday slots carry values; every other slot is
            // an empty string.
            ApiClient.getInstance().service.updateProfile(session.userId, nickname, "", gender, icon, "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", birthday, "", "", "", "", "")
        }) {
            // Keeps the session's id, type and token, and replaces only the nickname and icon with
            // the values just sent.
            session.save(session.userId, session.userType, nickname, icon, session.token)
            ToastUtils.show(activity, "保存成功", Toast.LENGTH_SHORT)
            activity.finish()
        }
    }
}
