package com.liam.iris.common.components

import androidx.activity.ComponentActivity
import app.widget.LoadingDialog

/** Base of the video screens: a ComponentActivity (view models, data binding) with a loading dialog. */
open class BaseActivity : ComponentActivity() {
    private var loadingDialog: LoadingDialog? = null

    fun showLoading(show: Boolean) {
        if (show) {
            val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
            if (!dialog.isShowing) dialog.show()
        } else {
            loadingDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }
}
