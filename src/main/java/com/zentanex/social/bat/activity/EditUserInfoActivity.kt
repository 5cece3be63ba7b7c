/*
 * Profile editing screen prefilled from intent extras: avatar, nickname, birthday and gender. Row
 * clicks go to listener objects, each built with this activity and an index of 0 or 1. A
 * WalletNameResult event with code 100 arriving over EventBus sets the nickname text. A picked
 * image comes back through onActivityResult, where it is shown at once and uploaded after
 * compression. The activity registers with EventBus in initView and unregisters in onDestroy.
 */
package com.zentanex.social.bat.activity

import android.content.Intent
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zentanex.social.bat.base.BaseTitleActivity
import com.zentanex.social.youpu.R
import app.common.ImageCompressor
import common.ImageTransforms
import app.common.WalletNameResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import profile.ContainerBirthdayClickListener
import profile.IconSaveClickListener
import profile.NicknameGenderClickListener
import profile.UploadCallback
import upload.ImageUploader
import app.util.AppUtils

class EditUserInfoActivity : BaseTitleActivity() {

    var userIcon: String? = null
    /**
     * onActivityResult handles only results whose request code equals this value, 101.
     */
    val requestCode = 101 //图片请求码
    /**
     * Filled in initView with the labels in the order 男, then 女.
     */
    val genderOptions = ArrayList<String>()
    private var cachedText: String? = null

    companion object {
        const val defaultFlag = 0
    }

    override fun getContentLayoutId(): Int {
        return R.layout.bat_activity_edit_userinfo
    }

    override fun getTitleText(): String {
        return "编辑资料"
    }

    override fun initView() {
        super.initView()

        // The check stops a repeated initView from registering twice, which EventBus rejects by
        // throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        userIcon = intent.getStringExtra("user_icon")
        AppUtils.loadImageWithOptions(this, userIcon, ImageTransforms.roundedCorners(15), findViewById<ImageView>(R.id.user_icon))
        findViewById<TextView>(com.netease.nim.demo.R.id.user_nick).text = intent.getStringExtra("user_name")
        findViewById<TextView>(R.id.user_birthday).text = intent.getStringExtra("user_birthday")
        // Only the value 1 shows 男; any other value, or a missing extra, shows 女. The key is
        // spelled user_gander and must match what the sender puts.
        findViewById<TextView>(R.id.user_gender).text = if (intent.getStringExtra("user_gander") == "1") "男" else "女"

        /*初始化*/
        genderOptions.add("男")
        genderOptions.add("女")

        // One listener class serves two rows, told apart by the index:
        // ContainerBirthdayClickListener gets 0 for container_view and 1 for ll_birthday, and the
        // other two classes follow the same pattern below.
        findViewById<RelativeLayout>(R.id.container_view).setOnClickListener(ContainerBirthdayClickListener(this, 0))
        findViewById<LinearLayout>(R.id.ll_nickname).setOnClickListener(NicknameGenderClickListener(this, 0))
        findViewById<LinearLayout>(R.id.ll_user_icon).setOnClickListener(IconSaveClickListener(this, 0))

        findViewById<LinearLayout>(R.id.ll_birthday).setOnClickListener(ContainerBirthdayClickListener(this, 1))
        findViewById<LinearLayout>(R.id.ll_gender).setOnClickListener(NicknameGenderClickListener(this, 1))

        findViewById<Button>(R.id.save).setOnClickListener(IconSaveClickListener(this, 1))

    }

    /**
     * Runs on the main thread so the TextView can be changed directly; any code other than 100 is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onResult(result: WalletNameResult) {
        when (result.code) {
            100 -> {
                findViewById<TextView>(com.netease.nim.demo.R.id.user_nick).text = result.name
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the success code and request code 101 must match, otherwise the result is dropped.
        if (resultCode == RESULT_OK && requestCode == this.requestCode)
            data?.let {
                val pathList = it.getStringArrayListExtra("select_result")
                pathList?.let {
                    if (it.size > 0) {
                        // With several picks, the last one is used; with three paths, for example,
                        // index 2 is taken.
                        val path = pathList[pathList.size - 1]
                        if (!TextUtils.isEmpty(path) && findViewById<ImageView>(R.id.user_icon) != null) {
                            // The local image is shown before the upload finishes, here with
                            // corner radius 16.
                            AppUtils.loadImageWithOptions(this, path, ImageTransforms.roundedCorners(16), findViewById(R.id.user_icon))
                            if (!TextUtils.isEmpty(path)) {
                                // The picked image is compressed first, and the compressor's
                                // result is what gets uploaded; UploadCallback holds this activity
                                // to handle the outcome.
                                ImageUploader.upload(ImageCompressor.compressImage(path ?: ""), UploadCallback(this))
                            }
                        }
                    }
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registration in initView, so the bus stops holding and calling a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }

}
