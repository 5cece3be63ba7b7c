package app.hint

import android.widget.Toast
import app.common.AppHolder
import app.common.ToastUtils

object HintUtils {
    /** A short message for the user, on the main thread. */
    @JvmStatic
    fun toast(text: String) = ToastUtils.show(AppHolder.application, text, Toast.LENGTH_SHORT)
}
