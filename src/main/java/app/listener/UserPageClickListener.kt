package app.listener

import android.view.View
import com.netease.nim.demo.session.SessionHelper
import com.zentanex.social.bat.activity.UserHomePageActivity

/** User page: type 0 closes it, type 1 opens the chat with the page's user. */
class UserPageClickListener(val activity: UserHomePageActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> activity.finish()
            else -> SessionHelper.startYemiP2PSession(activity, activity.intent.getStringExtra("user_id"))
        }
    }
}
