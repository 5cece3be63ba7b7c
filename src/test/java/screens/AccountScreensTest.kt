/*
 * Covers account screens against the TestServer rule: the real-person photo check, binding a
 * withdrawal account, and the daily check-in calendar on the mine tab. Each test logs in its own
 * number and drives views by id. It then reads back what the server recorded for that user under
 * keys such as authrealperson and bindalipay. Picker results are passed back with receiveResult,
 * and ShadowDialog supplies the newest dialog.
 */
package screens

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.mine.MineFragment
import com.donkingliang.imageselector.ImageSelectorActivity
import com.zentanex.social.activity.auth.AuthRealPersonActivity
import com.zentanex.social.activity.invite.WithdrawalBindAccountActivity
import com.zentanex.social.activity.invite.WithdrawalDetailActivity
import com.zentanex.social.components.main.MainActivity
import main.MainFragment
import com.zentanex.social.youpu.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    @get:Rule
    val server = TestServer()

    @Test
    fun aPickedPhotoIsShownAndUploadedForTheRealPersonCheck() {
        val me = server.login("13800000001")
        // The 8 by 8 PNG is written into the public Pictures folder before the picker opens, so
        // the picker can list it.
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        val photo = File(dir, "me.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val auth = Robolectric.buildActivity(AuthRealPersonActivity::class.java).setup().get()
        auth.findViewById<View>(R.id.auth_pick).performClick()
        val request = shadowOf(auth).nextStartedActivityForResult
        // The request code must be the screen's selectImageRequestCode, since the picker's result
        // is handed back under that code.
        assertEquals(auth.selectImageRequestCode, request.requestCode)
        val picker = Robolectric.buildActivity(ImageSelectorActivity::class.java, request.intent).setup().get()
        // Selects the first image cell; the first child of the grid's parent is then clicked to
        // confirm the choice.
        picker.grid.performItemClick(null, 0, 0)
        (picker.grid.parent as LinearLayout).getChildAt(0).performClick()
        shadowOf(auth).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The preview shows the decoded bitmap, whose width of 8 matches the file written above.
        assertEquals(8, (auth.findViewById<ImageView>(R.id.auth_photo).drawable as BitmapDrawable).bitmap.width)
        server.waitFor { ShadowToast.getTextOfLatestToast() == "照片已提交，等待审核" }
        // The server record holds only the uploaded URL, and fetching that URL must return the
        // file's bytes unchanged.
        assertEquals(mapOf("url" to auth.uploadedUrl), server.server.user(me)!!["authrealperson"])
        assertArrayEquals(photo.readBytes(), URL(auth.uploadedUrl).readBytes())
    }

    @Test
    fun withdrawalAccountNeedsBothFieldsThenIsBoundOnTheServer() {
        val me = server.login("13800000002")
        val detail = Robolectric.buildActivity(WithdrawalDetailActivity::class.java).setup().get()
        detail.findViewById<View>(R.id.withdrawal_bind).performClick()
        val bind = Robolectric.buildActivity(WithdrawalBindAccountActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        bind.findViewById<EditText>(R.id.account).setText("zhang@example.com")
        bind.findViewById<View>(R.id.withdrawal_submit).performClick()
        // With only the account filled in, submit is refused with a toast and nothing is sent.
        assertEquals("\u8d26\u53f7\u548c\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a", ShadowToast.getTextOfLatestToast())
        bind.findViewById<EditText>(R.id.name).setText("张三")
        bind.findViewById<View>(R.id.withdrawal_submit).performClick()
        // The screen finishes once the bind request has gone through.
        server.waitFor { bind.isFinishing }
        @Suppress("UNCHECKED_CAST")
        val sent = server.server.user(me)!!["bindalipay"] as Map<String, String>
        // The two fields arrive on the server under the account and realname keys.
        assertEquals(listOf("zhang@example.com", "张三"), listOf(sent["account"], sent["realname"]))
    }

    @Test
    fun theCheckInCalendarShowsTheServersDaysAndMarksTodayOnceSigned() {
        server.login("13800000003")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until five fragments are attached to the main activity before looking up the mine
        // fragment inside MainFragment.
        server.waitFor { main.supportFragmentManager.fragments.size == 5 }
        val mine = main.supportFragmentManager.fragments.first { it is MainFragment }.childFragmentManager.fragments[0] as MineFragment
        // open clicks the check-in entry and waits for a different dialog object, compared by
        // identity, because getLatestDialog would otherwise still return the previous dialog.
        fun open(): ViewGroup {
            val before = ShadowDialog.getLatestDialog()
            mine.requireView().findViewById<View>(R.id.mine_check_in).performClick()
            server.waitFor { ShadowDialog.getLatestDialog() !== before }
            return ShadowDialog.getLatestDialog().findViewById(R.id.check_in_days)
        }
        val days = open()
        // Seven day cells are expected, and the first cell's text has two lines taken from the
        // server's days.
        assertEquals(7, days.childCount)
        assertEquals("1\n10", (days.getChildAt(0) as TextView).text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.check_in_sign).performClick()
        // The diamond_num view belongs to the dialog that appears after signing.
        server.waitFor { ShadowDialog.getLatestDialog().findViewById<View>(R.id.diamond_num) != null }
        val again = open()
        // After signing, the reopened calendar draws the first day in this color constant and
        // disables the sign button.
        assertEquals(0xFFEF6582.toInt(), (again.getChildAt(0) as TextView).currentTextColor)
        assertFalse(ShadowDialog.getLatestDialog().findViewById<View>(R.id.check_in_sign).isEnabled)
    }
}
