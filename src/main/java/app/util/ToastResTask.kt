package app.util

import android.widget.Toast
import app.common.AppHolder

/** Shows a string resource as a short toast; posted to the main looper by AppUtils.showToastResId. */
class ToastResTask(private val resId: Int) : Runnable {
    override fun run() = Toast.makeText(AppHolder.application, resId, Toast.LENGTH_SHORT).show()
}
