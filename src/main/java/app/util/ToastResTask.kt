package app.util

import android.widget.Toast
import app.common.AppHolder

/**
 * Shows the string resource briefly over the application; posted to the main looper.
 */
class ToastResTask(private val resId: Int) : Runnable {
    override fun run() {
        Toast.makeText(AppHolder.application, resId, Toast.LENGTH_SHORT).show()
    }
}
