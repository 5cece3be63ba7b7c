/*
 * Lets the user write a topic with an optional single picture and passes the result to other
 * screens as an event rather than as an activity result. Tapping the picture area opens the image
 * selector for a result, and onActivityResult stores the chosen path and shows a preview.
 * Publishing checks the text, builds a Whisper from the text, the session user and the stored
 * path, posts it on the default EventBus and closes the screen.
 */
package com.zentanex.social.bat.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.donkingliang.imageselector.ImageSelectorActivity
import com.netease.nim.demo.R
import com.zentanex.social.base.BaseActivity
import com.zentanex.social.bat.bean.WhisperBean
import app.common.ToastUtils
import app.common.WalletNameResult
import org.greenrobot.eventbus.EventBus
import app.api.UserSession
import app.util.AppUtils

/**
 * 发布话题
 */
class PublishTopicActivity : BaseActivity(), View.OnClickListener {

    @JvmField
    val requestCode = 101

    @JvmField
    var imagePath: String? = null

    override fun getLayoutId(): Int {
        return com.zentanex.social.youpu.R.layout.bat_activity_puslish_topic
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<RelativeLayout>(com.zentanex.social.youpu.R.id.add_pic_rl).setOnClickListener(this)
        findViewById<TextView>(com.zentanex.social.youpu.R.id.publish).setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            val selectList: ArrayList<String>? = data!!.getStringArrayListExtra("select_result")
            // Only the last entry of the returned list is used, so for [a, b] the picture becomes
            // b. An empty or missing list leaves any earlier picture in place.
            if (!(selectList == null || selectList.size <= 0)) {
                val path = selectList[selectList.size - 1]
                if (!TextUtils.isEmpty(path) && findViewById<ImageView>(com.zentanex.social.youpu.R.id.img_local) != null) {
                    imagePath = path
                    AppUtils.loadImageWithTransform(this, path, 10, findViewById<ImageView>(com.zentanex.social.youpu.R.id.img_local))
                    findViewById<ImageView>(com.zentanex.social.youpu.R.id.img_local)?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Each branch compares the clicked view with a fresh findViewById lookup. A view that
        // matches none of the three ids is ignored.
        when {
            v == findViewById<ImageView>(R.id.back) -> { //返回
                finish()
            }
            v == findViewById<RelativeLayout>(com.zentanex.social.youpu.R.id.add_pic_rl) -> { //添加图片
                val intent = Intent(this, ImageSelectorActivity::class.java)
                intent.putExtras(ImageSelectorActivity.t(false, true, false, 1, null))
                startActivityForResult(intent, requestCode)
            }
            v == findViewById<TextView>(com.zentanex.social.youpu.R.id.publish) -> { //发布
                // Empty text stops publishing with a toast and leaves the screen open. Text made
                // only of spaces has a nonzero length, so it passes this check.
                if (TextUtils.isEmpty(findViewById<EditText>(com.umeng.umcrash.R.id.content).text)) {
                    ToastUtils.show(this, "内容不能为空哦！", Toast.LENGTH_SHORT)
                    return
                }
                ToastUtils.show(this, "发布完成", Toast.LENGTH_SHORT)
                val whisper = WhisperBean.Whisper()
                whisper.contentText = findViewById<EditText>(com.umeng.umcrash.R.id.content).text.toString()
                whisper.upLoadTime = "1分钟前更新"
                whisper.userName = UserSession.getInstance().nickname
                whisper.userIconUrl = UserSession.getInstance().image
                whisper.commentNum = "0"
                whisper.praiseNum = "0"
                // The picture stays unset when none was chosen, so a text-only topic carries no
                // picture.
                if (!TextUtils.isEmpty(imagePath)) {
                    whisper.contentPic = imagePath.toString()
                }
                EventBus.getDefault().post(
                    WalletNameResult(
                        1000, "", whisper
                    )
                )
                finish()
            }
        }
    }
}
