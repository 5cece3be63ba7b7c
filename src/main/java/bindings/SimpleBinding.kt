package bindings

import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import feedbackui.PhotoWallEventHandler

/**
 * Shared part of the hand-written bindings (no data binding compiler here): the dirty flag, and
 * the two-way text and photo-wall bindings their layouts declare.
 */
abstract class SimpleBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    private var dirty = true

    init {
        setRootTag(root)
    }

    protected abstract fun bind()

    override fun executeBindings() {
        synchronized(this) { dirty = false }
        bind()
    }

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings() = synchronized(this) { dirty }
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false

    /** `android:text="@={data}"`: the view shows the value and writes what is typed back. */
    protected fun twoWay(view: TextView, data: () -> MutableLiveData<String>?) {
        view.doAfterTextChanged { text -> data()?.let { if (it.value != text.toString()) it.value = text.toString() } }
    }

    protected fun showText(view: TextView, data: MutableLiveData<String>?) {
        val value = data?.value ?: return
        if (view.text.toString() != value) view.setText(value)
    }

    /** The photo wall: one thumbnail a picked photo, and the add cell opens the picker. */
    protected fun bindPhotoWall(wall: ViewGroup, add: View, handler: PhotoWallEventHandler?) {
        add.setOnClickListener { handler?.addPhoto() }
        handler?.photos?.observeForever { paths ->
            wall.removeAllViews()
            for (path in paths) {
                val size = add.layoutParams.width
                wall.addView(ImageView(wall.context).apply {
                    layoutParams = ViewGroup.LayoutParams(size, size)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setImageBitmap(BitmapFactory.decodeFile(path))
                })
            }
        }
    }
}
