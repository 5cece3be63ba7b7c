/*
 * Tests the profile editor: showing the profile passed in the intent, nickname editing through
 * SetNameOrSignActivity, icon upload and save against a local AppServer, the gender and birthday
 * pickers, and signature mode. The top-level login and awaitFinish helpers are also used by other
 * test classes in this package. edit() always builds the editor from the same name, birthday and
 * gender extras, so every test starts from the same profile. Only the upload test starts its own
 * server, and it points the API at it through a system property that it clears afterwards.
 */
package com.zentanex.social.bat.activity

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import app.api.AppConfig
import app.api.UserSession
import app.common.AppHolder
import kotlinx.coroutines.runBlocking
import network.toJsonModel
import server.AppServer
import com.zentanex.social.youpu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Logs a new user in on the server stand-in and keeps the session; gives the user id. */
fun login(server: AppServer, mobile: String): String = runBlocking {
    // runBlocking is needed because the API calls are suspend functions; the SMS code is requested
    // from the server only after sendSms for the same mobile.
    val api = ApiClient.getInstance().service
    api.sendSms(mobile)
    // A null parsed body makes the !! throw, failing the test at login rather than later.
    val user = api.mobileLogin(mobile, server.smsCode(mobile), AppConfig.CHANNEL).toJsonModel()!!.data
    // The session keeps the logged-in user and token, so later API calls made by activities act as
    // this user.
    UserSession.getInstance().save(user.user_id, user.type, user.nickname, user.avatar, user.token)
    user.user_id!!
}

/** Runs the main looper until the activity finishes after a server call. */
fun awaitFinish(activity: android.app.Activity) {
    // Polls at most 100 times with 50 ms pauses, about five seconds in all. The finish check comes
    // before the sleep, so an activity that has already finished returns at once. Each pass idles
    // the looper so callbacks posted from the network thread can run.
    for (i in 0 until 100) {
        if (activity.isFinishing) break
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }
    assertTrue(activity.isFinishing)
}

@RunWith(RobolectricTestRunner::class)
class EditUserInfoActivityTest {
    @Before
    fun setUp() {
        AppHolder.application = ApplicationProvider.getApplicationContext()
    }

    /**
     * Gender code "1" is passed in here, and the first test checks the label it renders as.
     */
    private fun edit() = Robolectric.buildActivity(EditUserInfoActivity::class.java,
        Intent(AppHolder.application, EditUserInfoActivity::class.java)
            .putExtra("user_name", "小鹿").putExtra("user_birthday", "2000-01-01").putExtra("user_gander", "1"))
        .setup()

    @Test
    fun showsTheProfileAndTakesANewNickname() {
        val controller = edit()
        val activity = controller.get()
        assertEquals("编辑资料", activity.findViewById<TextView>(R.id.main_title).text)
        assertEquals("男", activity.findViewById<TextView>(R.id.user_gender).text)
        activity.findViewById<View>(R.id.ll_nickname).performClick()
        // The nickname row starts SetNameOrSignActivity with isName set to true.
        val started = shadowOf(activity).nextStartedActivity
        assertTrue(started.getBooleanExtra("isName", false))

        // The started intent is reused as is, so the name screen receives exactly the extras the
        // editor sent.
        val setName = Robolectric.buildActivity(SetNameOrSignActivity::class.java, started).setup().get()
        setName.findViewById<View>(R.id.save).performClick()
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast())
        // An empty save shows the toast and leaves the name screen open.
        assertFalse(setName.isFinishing)
        setName.findViewById<EditText>(R.id.content).setText("小鹿鹿")
        setName.findViewById<View>(R.id.save).performClick()
        assertTrue(setName.isFinishing)
        // Idling runs the queued work that carries the new name back to the still-open editor; no
        // activity result is delivered by the test.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("小鹿鹿", activity.findViewById<TextView>(com.netease.nim.demo.R.id.user_nick).text)
        // Destroying the controller takes the editor through its teardown before the next test.
        controller.destroy()
    }

    @Test
    fun pickedIconIsUploadedAndSavedWithTheProfile() {
        // Port 0 lets the server take any free port; baseUrl then reports the real address, and
        // the property routes API calls there until the finally block clears it.
        val server = AppServer(0).start()
        System.setProperty(AppConfig.BASE_URL_PROPERTY, server.baseUrl())
        try {
            val me = login(server, "13800000010")
            val activity = edit().get()
            // A real 64x64 JPEG is written into the app cache so that the upload has an actual
            // file to send.
            val picked = java.io.File(activity.cacheDir, "icon.jpg")
            java.io.FileOutputStream(picked).use {
                android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
            }
            activity.findViewById<View>(R.id.ll_user_icon).performClick()
            // Answers the picker request, as a result, with RESULT_OK and a select_result list
            // holding the single file path.
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
                Intent().putStringArrayListExtra("select_result", arrayListOf(picked.path)))
            // The icon starts out as the local path and becomes a server URL only once the upload
            // completes, so this loop waits up to about five seconds for that switch.
            for (i in 0 until 100) {
                if (activity.userIcon != null && activity.userIcon!!.startsWith(server.baseUrl())) break
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertTrue(activity.userIcon!!.startsWith(server.baseUrl() + "uploads/"))
            activity.findViewById<View>(R.id.save).performClick()
            awaitFinish(activity)
            // After save, the server record holds the nickname from the intent, gender "1" and the
            // uploaded URL as avatar, and the session nickname has been updated to match.
            assertEquals("小鹿", server.user(me)["nickname"])
            assertEquals("1", server.user(me)["gender"])
            assertEquals(activity.userIcon, server.user(me)["avatar"])
            assertEquals("小鹿", UserSession.getInstance().nickname)
        } finally {
            server.stop()
            System.clearProperty(AppConfig.BASE_URL_PROPERTY)
        }
    }

    @Test
    fun genderAndBirthdayPickers() {
        val activity = edit().get()
        activity.findViewById<View>(R.id.ll_gender).performClick()
        // Item index 1 is the second option in the gender list.
        shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).clickOnItem(1)
        assertEquals("女", activity.findViewById<TextView>(R.id.user_gender).text)

        activity.findViewById<View>(R.id.ll_birthday).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at 0, so this is the first of January 2000.
        picker.updateDate(2000, 0, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The birthday field shows an age, not a date: the current calendar year minus 2000, with
        // month and day playing no part.
        val age = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 2000
        assertEquals(age.toString(), activity.findViewById<TextView>(R.id.user_birthday).text)
    }

    @Test
    fun signatureModeOnlyChangesTheHintAndBackCloses() {
        val intent = Intent(AppHolder.application, SetNameOrSignActivity::class.java).putExtra("isName", false)
        val activity = Robolectric.buildActivity(SetNameOrSignActivity::class.java, intent).setup().get()
        // With isName false, only the input hint changes to the signature prompt.
        assertEquals("请输入个性签名", activity.findViewById<EditText>(R.id.content).hint)
        activity.findViewById<View>(com.netease.nim.demo.R.id.back).performClick()
        assertTrue(activity.isFinishing)
    }
}
