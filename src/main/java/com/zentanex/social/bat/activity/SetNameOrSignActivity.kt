/*
 * Edit screen shared by the nickname and the signature. The boolean extra isName picks which one,
 * and it means the nickname when the extra is absent. Here it only changes the input hint. The
 * back and save taps go to listener objects that receive this activity.
 */
package com.zentanex.social.bat.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.luck.picture.lib.adapter.SharedClickListener
import com.luck.picture.lib.BatClickListener
import com.umeng.umcrash.R
import com.zentanex.social.base.BaseActivity

class SetNameOrSignActivity : BaseActivity() {

    @JvmField
    var isName = true //true 编辑昵称，false 编辑个性签名

    override fun getLayoutId(): Int {
        return com.zentanex.social.youpu.R.layout.bat_activity_set_name_or_sign
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
    companion object{
        const val DEFAULT_VALUE = 0
    }
    override fun initView() {
        // Read again on each initView call, which replaces the field's initial value of true.
        isName = intent.getBooleanExtra("isName", true)
        if (isName) {
            findViewById<EditText>(R.id.content).hint = "请输入昵称"
        } else {
            findViewById<EditText>(R.id.content).hint = "请输入个性签名"
        }
        findViewById<ImageView>(com.netease.nim.demo.R.id.back).setOnClickListener(BatClickListener(this))
        findViewById<TextView>(com.zentanex.social.youpu.R.id.save).setOnClickListener(
            SharedClickListener(this)
        )
    }
}
