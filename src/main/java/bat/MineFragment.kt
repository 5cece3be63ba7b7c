/*
 * Shows the session user's avatar and nickname each time the page resumes. Tapping the avatar row
 * fetches the profile in a coroutine and opens the edit screen with the icon, nickname, gender and
 * birthday. The settings row opens SettingActivity.
 */
package bat

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.UserSession
import app.util.AppUtils
import com.zentanex.social.bat.activity.EditUserInfoActivity
import com.zentanex.social.bat.activity.SettingActivity
import com.zentanex.social.youpu.R
import kotlinx.coroutines.launch

/** Mine page: the session's avatar and nickname open the profile edit, "settings" the settings list. */
class MineFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bat_fragment_mine, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs in the view's lifecycle scope, so the request is cancelled if the view is destroyed
        // before it returns.
        view.findViewById<View>(R.id.ll_user_icon).setOnClickListener { viewLifecycleOwner.lifecycleScope.launch {
            // runCatching turns a failed call or an empty body into null. The edit screen still
            // opens, just with null gender and birthday extras.
            val my = runCatching { ApiClient.getInstance().service.getMyProfile(UserSession.getInstance().userId).body()?.data }.getOrNull()
            // Icon and nickname come from the local session rather than the fetched profile.
            startActivity(Intent(context, EditUserInfoActivity::class.java)
                .putExtra("user_icon", UserSession.getInstance().image)
                .putExtra("user_name", UserSession.getInstance().nickname)
                .putExtra("user_gander", my?.gender).putExtra("user_birthday", my?.birthday))
        } }
        view.findViewById<View>(R.id.setting).setOnClickListener {
            startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Returns when no view exists, since the lookups below need one.
        val view = view ?: return
        val session = UserSession.getInstance()
        // Reloaded on every resume, so changes made on the edit screen show when the user comes
        // back.
        AppUtils.loadImage(requireContext(), session.image, view.findViewById<ImageView>(R.id.user_icon))
        // An empty nickname leaves whatever text the view already shows.
        if (session.nickname.isNotEmpty()) view.findViewById<TextView>(R.id.user_name).text = session.nickname
    }
}
