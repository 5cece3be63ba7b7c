package app.home

import android.util.Log
import com.google.gson.Gson
import com.zentanex.social.bean.Yzmfbean
import com.zentanex.social.components.main.MainController
import gn.j0_2
import hl.f_2
import java.io.IOException
import jl.b_2
import app.api.UserSession

class SecondStartReporter(val controller: MainController) : f_2<j0_2> {
    override fun a(d: b_2) {

    }

    override fun c(responseBody: j0_2) {
        try {
            val string = responseBody.string()
            Log.d(controller.tag, "onNext() called with: responseBody = $string")

            Log.e("userTwoOpen", string + "")

            val yzmfbean = Gson().fromJson(string, Yzmfbean::class.java)
            // A null parse result or any code other than 1 leaves the flag unset, so the report is
            // not marked done.
            if (yzmfbean != null && yzmfbean.code == 1) {
                // 上报成功，标记已上报
                Log.d(controller.tag, "reportSecondAppStart() success")
                // apply() writes the flag asynchronously without blocking this callback.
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
