/*
 * Holds the callbacks for runtime permission requests and reports page start and end to analytics
 * on resume and pause. Callers store a pair under a request code; the result handler runs the
 * first callback on grant and the second otherwise.
 */
package app.permission

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import com.umeng.analytics.MobclickAgent
import java.util.HashMap

class PermissionFragment : Fragment() {
    // request code -> (granted callback, denied callback)
    val callbacks by lazy { HashMap<Int, Pair<(() -> Unit)?, (() -> Unit)?>>() }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the first result decides the outcome. An empty array, as after a cancelled request,
        // counts as denied, and unknown codes or null callbacks do nothing.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callbacks[requestCode]?.first?.invoke()
        } else {
            callbacks[requestCode]?.second?.invoke()
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(javaClass.simpleName)
    }
}
