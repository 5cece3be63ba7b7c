package activityevents

import android.app.Activity
import androidx.lifecycle.Observer
import com.liam.iris.common.components.BaseActivity

/** Activity events of a view model: a Boolean shows or hides the loading dialog, anything else finishes. */
class ActivityEventObserver(private val activity: Activity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value is Boolean) (activity as? BaseActivity)?.showLoading(value) else activity.finish()
    }
}
