/*
 * A dialog offering a batch of users to greet. showIfDue checks the last greeting time stored in
 * shared preferences, then fetches candidates in the owner's lifecycle scope. Only then does it
 * build the dialog and put a GreetingState into state, whose observer writes the nicknames into
 * the text view. Send taps go to a SharedClickListener given this dialog; close dismisses it.
 */
package greeting

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.UserSession
import com.luck.picture.lib.adapter.SharedClickListener
import com.zentanex.social.youpu.R
import kotlinx.coroutines.launch

/** Offers a few users to greet all at once; shown at most once a day. */
class GreetingDialog(activity: Activity) : Dialog(activity) {
    @JvmField
    val state = MutableLiveData<GreetingState>()

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_greeting, null, false)
        setContentView(view)
        // Not tied to a lifecycle, so it runs on each value set. Nicknames are joined with 、, and
        // a null nickname adds an empty entry, as in A、、B.
        state.observeForever { view.findViewById<TextView>(R.id.greeting_users)!!.text = it.users.joinToString("、") { u -> u.nickname ?: "" } }
        view.findViewById<TextView>(R.id.greeting_send)!!.setOnClickListener(SharedClickListener(this))
        view.findViewById<TextView>(R.id.greeting_close)!!.setOnClickListener { dismiss() }
    }

    companion object {
        /** Fetches the candidates and shows the dialog, unless a greeting went out in the last day. */
        @JvmStatic
        fun showIfDue(activity: Activity, owner: LifecycleOwner) {
            val last = activity.getSharedPreferences("com.liam.iris.prefs.tmp", Context.MODE_PRIVATE).getLong("last_greeting_time", 0L)
            // 24 × 60 × 60 × 1000 = 86,400,000 ms. With no stored time, last is 0, so the check
            // passes and candidates are fetched.
            if (System.currentTimeMillis() - last < 24 * 60 * 60 * 1000L) return
            owner.lifecycleScope.launch {
                val users = runCatching {
                    ApiClient.getInstance().service.oneKeySayHello(UserSession.getInstance().userId).body()?.data
                }.getOrNull()
                // Nothing is shown when the request fails, the data is null or empty, or the
                // activity is finishing by the time the reply arrives.
                if (users.isNullOrEmpty() || activity.isFinishing) return@launch
                val dialog = GreetingDialog(activity)
                dialog.state.value = GreetingState(users)
                dialog.show()
            }
        }
    }
}
