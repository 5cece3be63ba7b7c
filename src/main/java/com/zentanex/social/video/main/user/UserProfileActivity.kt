/*
 * Shows a user passed in as a serialized Shell and loads that user's hobbies from the server. The
 * header is filled straight from the Shell, the chat button gets a ClickDispatcher, and the more
 * button opens a sheet with report and block actions. The hobby labels arrive asynchronously in
 * the hobbies LiveData, which a ChangeObserver built on this activity observes.
 */
package com.zentanex.social.video.main.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.UserSession
import app.click.ClickDispatcher
import app.ui.callback.ChangeObserver
import com.bumptech.glide.Glide
import com.liam.iris.common.api.data.Shell
import com.zentanex.social.video.main.me.settings.report.ReportActivity
import com.zentanex.social.video.persistence.YemiDatabase
import com.zentanex.social.youpu.R
import databinding.ProfileBinding
import kotlinx.coroutines.launch
import sheet.SheetDialog

/** A user from the interest list (extra "SHELL"): header, hobbies, chat, report and block. */
class UserProfileActivity : AppCompatActivity() {
    class UserInfo(val user: Shell)

    lateinit var binding: ProfileBinding
    private lateinit var userInfo: UserInfo
    val hobbies = MutableLiveData<List<String>>()

    fun getUserInfo(): UserInfo = userInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launching Intent must carry SHELL, because a missing extra makes this cast fail.
        val shell = intent.getSerializableExtra("SHELL") as Shell
        userInfo = UserInfo(shell)
        binding = DataBindingUtil.setContentView(this, R.layout.yemi_activity_user_profile)
        binding.name.text = shell.name
        // Null fields become empty text: age 25 with no signature gives "25岁  ".
        binding.info.text = "${shell.age ?: ""}岁  ${shell.autograph ?: ""}"
        Glide.with(this).load(shell.touxiang).into(binding.avatar)
        hobbies.observe(this, ChangeObserver(this))
        binding.chat.setOnClickListener(ClickDispatcher(this))
        binding.more.setOnClickListener {
            SheetDialog(this, arrayOf(getString(R.string.profile_report), getString(R.string.profile_block)), arrayOf(View.OnClickListener {
                startActivity(Intent(this, ReportActivity::class.java).putExtra("ID", shell.shejiao_id))
            }, View.OnClickListener { YemiDatabase.getInstance(this).userDao().block(shell.shejiao_id ?: "", shell.name ?: "") })).show()
        }
        lifecycleScope.launch {
            val label = runCatching {
                ApiClient.getInstance().service.getHomepage(UserSession.getInstance().userId, shell.shejiao_id ?: "").body()?.data?.label
            }.getOrNull()
            // Labels are split on commas and blank pieces are dropped, with no trimming: "a,,b"
            // gives [a, b] and " a,b" gives [" a", b]. A failed request or a missing label gives
            // an empty list.
            hobbies.value = label?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
        }
    }
}
