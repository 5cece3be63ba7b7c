/*
 * A click listener for a settings row: any click, whatever view it comes from, starts
 * AboutActivity from the given SettingsActivity.
 */
package navigation

import android.content.Intent
import android.view.View
import com.zentanex.social.video.main.me.settings.SettingsActivity
import com.zentanex.social.video.main.me.settings.about.AboutActivity

class SettingsItemClickListener(private val activity: SettingsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, AboutActivity::class.java))
    }
}
