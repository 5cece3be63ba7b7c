package app.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/** A spinner in a frameless, non-cancelable dialog; its activity is its owner, for the replies that close it. */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        (context as? Activity)?.let { setOwnerActivity(it) }
        setContentView(ProgressBar(context))
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
