/*
 * Shows a frameless, full-screen dialog that records in the session preferences that it has been
 * displayed, then closes on any tap. Callers use show(manager), which registers it under TAG.
 * onCreateView inflates the layout through data binding, and onViewCreated then writes the flag
 * and wires the dismiss tap.
 */
package app.freecall

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zentanex.social.youpu.R
import databinding.FragmentFreeCallDialogBinding
import app.api.UserSession

class FreeCallDialog : DialogFragment() {
    private lateinit var binding: FragmentFreeCallDialogBinding

    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before the superclass builds the Dialog so the frameless theme applies
        // to that dialog.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog_FullFrame)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_free_call_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 标记已经显示过免费通话弹框
        UserSession.getInstance().preferences.edit().putBoolean("free_call_dialog_showed", true).apply()
        // The listener sits on the root view, so a tap anywhere in the layout dismisses the
        // dialog.
        binding.root.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        val TAG = FreeCallDialog::class.java.simpleName
    }
}
