package app.hint

import app.util.AppUtils

object HintUtils {
    @JvmStatic
    fun toast(text: String) = AppUtils.showToast(text)
}
