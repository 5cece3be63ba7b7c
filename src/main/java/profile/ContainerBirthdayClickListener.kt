/*
 * Serves two profile-edit clicks, chosen by type. Type 0 hides the keyboard for the clicked view's
 * window. Any other type opens a date dialog and passes the picked day on.
 */
package profile

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.camera.CallbackAdapter
import com.zentanex.social.bat.activity.EditUserInfoActivity
import java.util.Calendar

/** Profile edit: type 0 (the page) hides the keyboard, type 1 picks the birthday. */
class ContainerBirthdayClickListener(val activity: EditUserInfoActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(v?.windowToken, 0)
            else -> {
                val now = Calendar.getInstance()
                // The dialog opens on today's date; Calendar months are 0-based and the picked
                // month goes straight back into Calendar.set, so no conversion is needed.
                DatePickerDialog(activity, { _, year, month, day ->
                    val picked = Calendar.getInstance().apply { set(year, month, day) }
                    // Only year, month and day are replaced, so the time of day is kept from now:
                    // picking 5 March 1990 at 14:20 gives 1990-03-05 14:20 local time in
                    // milliseconds.
                    CallbackAdapter(activity).onDatePicked(picked.timeInMillis)
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
            }
        }
    }
}
