/*
 * Serves the nickname and gender clicks of the profile edit page, chosen by type. It starts the
 * name editor or shows a gender list.
 */
package profile

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zentanex.social.bat.activity.EditUserInfoActivity
import com.zentanex.social.bat.activity.SetNameOrSignActivity
import com.zentanex.social.youpu.R

/** Profile edit: type 0 edits the nickname (the result comes back on the EventBus), type 1 picks the gender. */
class NicknameGenderClickListener(val activity: EditUserInfoActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> activity.startActivity(Intent(activity, SetNameOrSignActivity::class.java).putExtra("isName", true))
            else -> AlertDialog.Builder(activity)
                .setItems(activity.genderOptions.toTypedArray()) { _, which ->
                    activity.findViewById<TextView>(R.id.user_gender).text = activity.genderOptions[which]
                }
                .show()
        }
    }
}
