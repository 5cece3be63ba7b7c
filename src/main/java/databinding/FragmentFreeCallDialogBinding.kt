package databinding

import android.view.View
import bindings.SimpleBinding

/** Binding of fragment_free_call_dialog: the promo, whose root the dialog makes clickable. */
class FragmentFreeCallDialogBinding(component: Any?, root: View) : SimpleBinding(component, root) {
    override fun bind() {}
}
