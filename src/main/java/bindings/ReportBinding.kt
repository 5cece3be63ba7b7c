/*
 * Binds the report layout: the text box writes to and shows viewModel.content, and the photo wall
 * follows the view model's photos.
 */
package bindings

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.zentanex.social.youpu.R
import reportui.ReportViewModel

/** Binding of yemi_activity_report (variable viewModel: ReportViewModel). */
class ReportBinding(component: Any?, root: View) : SimpleBinding(component, root) {
    @JvmField val content: EditText = root.requireViewById(R.id.content)
    @JvmField val photos: ViewGroup = root.requireViewById(R.id.photos)
    @JvmField val addImg: View = root.requireViewById(R.id.add_img)
    @JvmField val submit: View = root.requireViewById(R.id.submit)

    var viewModel: ReportViewModel? = null
        set(value) {
            // The field is stored first, so bindPhotoWall and the rebind that invalidateAll
            // requests both see the new model.
            field = value
            bindPhotoWall(photos, addImg, value?.mFromPhotoWallEventHandler)
            invalidateAll()
        }

    init {
        // The lambda reads viewModel on each edit, so the binding keeps working after the model is
        // replaced.
        twoWay(content) { viewModel?.content }
    }

    override fun bind() {
        // bind sets no click listener on submit.
        showText(content, viewModel?.content)
    }
}
