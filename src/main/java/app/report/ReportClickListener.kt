package app.report

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import com.zentanex.social.video.main.me.settings.report.ReportActivity

/** Closes the sheet and opens the report screen for the page's user ("user_id"). */
class ReportClickListener(val dialog: Dialog, val activity: Activity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        activity.startActivity(Intent(activity, ReportActivity::class.java)
            .putExtra("ID", activity.intent.getStringExtra("user_id")))
    }
}
