/*
 * Handles the server response to a second-app-start report. It reads the body as text, logs it,
 * and parses it with Gson into a result object. A code of 1 sets a preference flag that marks the
 * report as done. Subscription, error and completion events do nothing, so a failed request leaves
 * the flag unset.
 */
package app.home

import android.util.Log
import com.google.gson.Gson
import com.zentanex.social.bean.Yzmfbean
import com.zentanex.social.components.main.MainController
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.IOException
import okhttp3.ResponseBody
import app.api.UserSession

class SecondStartReporter(val controller: MainController) : Observer<ResponseBody> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(responseBody: ResponseBody) {
        try {
            // string() consumes the whole body once. An IOException while reading it is caught
            // below, which skips the flag.
            val string = responseBody.string()
            Log.d(controller.tag, "onNext() called with: responseBody = $string")

            Log.e("userTwoOpen", string + "")

            val yzmfbean = Gson().fromJson(string, Yzmfbean::class.java)
            // A null parse result, as from an empty body, or any code other than 1 leaves the flag
            // untouched.
            if (yzmfbean != null && yzmfbean.code == 1) {
                // 上报成功，标记已上报
                Log.d(controller.tag, "reportSecondAppStart() success")
                UserSession.getInstance().preferences.edit()
                    .putBoolean("second_app_start_reported", true)
                    .apply()
            }
        } catch (e: IOException) { e.printStackTrace() }
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
