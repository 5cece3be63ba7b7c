/*
 * Shows the recharge prompt. showRechargeDialog builds a dialog with the given tips. Its close
 * button goes to a ClickDispatcher, the go button dismisses it and opens the wallet, and the VIP
 * button shows a popup at the bottom of the dialog. The dialog is kept in the shared dialog field,
 * which showPopup uses as its anchor. The popup's open button gets an ItemClickListener whose
 * callback dismisses the dialog.
 */
package recharge

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.click.ClickDispatcher
import com.luck.picture.lib.adapter.ItemClickListener
import com.zentanex.social.activity.wallet.MymoneyActivity
import com.zentanex.social.youpu.R
import functions.BooleanCallback

/** The recharge prompt: a dialog that leads to the wallet, and a popup that leads to VIP. */
object RechargeHelper {
    /**
     * Holds the most recently shown dialog; opening a second prompt replaces it here, so popups
     * anchor to the newest one.
     */
    @JvmField
    var dialog: Dialog? = null

    fun showRechargeDialog(context: Context, tips: String) {
        val dialog = Dialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_recharge, null, false)
        dialog.setContentView(view)
        view.findViewById<TextView>(R.id.recharge_tips)!!.text = tips
        view.findViewById<TextView>(R.id.recharge_close)!!.setOnClickListener(ClickDispatcher(this))
        view.findViewById<TextView>(R.id.recharge_go)!!.setOnClickListener {
            dialog.dismiss()
            context.startActivity(Intent(context, MymoneyActivity::class.java))
        }
        view.findViewById<TextView>(R.id.recharge_vip)!!.setOnClickListener {
            val popupView = LayoutInflater.from(context).inflate(R.layout.popup_vip, null, false)
            // Full width, content height, and focusable, so the popup takes input while shown.
            val popup = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupView.findViewById<TextView>(R.id.vip_open)!!
                .setOnClickListener(ItemClickListener(context as Activity, this, popup, BooleanCallback { dialog.dismiss() }))
            // Passing false only shows the popup; the empty callback is never used on that path.
            showPopup(popup, BooleanCallback { }, false)
        }
        this.dialog = dialog
        dialog.show()
    }

    /** Shows the VIP popup; once VIP was opened from it, closes it and tells the callback. */
    fun showPopup(popupWindow: PopupWindow, callback: BooleanCallback, opened: Boolean) {
        // With opened true the popup is closed and the callback gets true; nothing is shown.
        if (opened) {
            popupWindow.dismiss()
            callback.accept(true)
        } else {
            // Anchors to the stored dialog's window; if there is no dialog or window, the popup is
            // not shown.
            dialog?.window?.decorView?.let { popupWindow.showAtLocation(it, Gravity.BOTTOM, 0, 0) }
        }
    }
}
