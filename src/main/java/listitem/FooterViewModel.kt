package listitem

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

/** The list footer: its [text] and its state (3 all loaded, 4 empty, 5 failed). */
class FooterViewModel {
    val text = ObservableField<String>()
    val state = ObservableInt()

    fun setState(value: Int) = state.set(value)
}
