package adapter

import androidx.databinding.ViewDataBinding

/** A row type of a data-binding list: called when its binding is made and each time it is bound. */
interface BindingProvider {
    fun bind(binding: ViewDataBinding, vm: List<Any>, position: Int)
    fun onCreate(binding: ViewDataBinding)
}
