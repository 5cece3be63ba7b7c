/*
 * Shows one post's details, passed in as intent extras, above a comment list read from the bundled
 * asset whisper.json. initView wires the back, send and praise buttons and gives the RecyclerView
 * a CommentAdapter. loadData fills the header views, parses the asset with Gson into WhisperBean
 * and copies its whisper entries into the adapter. The list is filled only if initView has created
 * the adapter already, because loadData reaches it through a null-safe call.
 */
package com.zentanex.social.bat.activity

import adapters.CommentAdapter
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import com.google.gson.Gson
import com.luck.picture.lib.adapter.SharedClickListener
import com.luck.picture.lib.BatClickListener
import com.netease.nim.demo.R
import com.zentanex.social.base.BaseActivity
import com.zentanex.social.bat.bean.WhisperBean
import common.ImageTransforms
import app.util.AppUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class CommentDetailActivity : BaseActivity() {

    var adapter: CommentAdapter? = null

    companion object {
        const val defaultFlag = 0
    }


    override fun getLayoutId(): Int {
        return com.zentanex.social.youpu.R.layout.bat_activity_comment_detail
    }

    override fun initView() {
        findViewById<ImageView>(R.id.back).setOnClickListener(SharedClickListener(this)) //点击事件
        findViewById<TextView>(com.zentanex.social.youpu.R.id.send).setOnClickListener(ClickDispatcher(this)) //点击事件
        findViewById<TextView>(com.zentanex.social.youpu.R.id.praise).setOnClickListener(BatClickListener(this)) //点击事件

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        adapter = CommentAdapter(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // The avatar URL comes from the user_icon extra and is drawn with rounded corners of
        // radius 18.
        AppUtils.loadImageWithOptions(this, intent.getStringExtra("user_icon"), ImageTransforms.roundedCorners(18), findViewById<ImageView>(com.zentanex.social.youpu.R.id.user_icon))
        findViewById<TextView>(R.id.user_name).text = intent.getStringExtra("user_name")
        findViewById<TextView>(com.zentanex.social.youpu.R.id.upload_time).text = intent.getStringExtra("upload_time")
        findViewById<TextView>(R.id.content_text).text = intent.getStringExtra("content_text")
        // Praise and comment counts arrive as strings and are shown exactly as given.
        findViewById<TextView>(com.zentanex.social.youpu.R.id.praise).text = intent.getStringExtra("praise_num")
        findViewById<TextView>(com.zentanex.social.youpu.R.id.comment).text = intent.getStringExtra("comment_num")


        // readLine strips line breaks, so the lines are joined with no separator; JSON parsing
        // copes with that unless a string value spans lines.
        val stringBuilder = StringBuilder()
        try {
            val assetManager = assets
            BufferedReader(InputStreamReader(
                    assetManager.open("whisper.json"))).use { reader ->
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            // A read failure is only logged, and parsing below still runs on whatever text was
            // gathered.
            e.printStackTrace()
        }

        val json = stringBuilder.toString()
        val model = Gson().fromJson(json, WhisperBean::class.java)
        // toMutableList makes a new list, so clearing the adapter later does not touch the parsed
        // model.
        val list = model.whisper?.toMutableList()

        adapter?.let {
            it.items.clear()
            // The cast works because toMutableList builds an ArrayList on the JVM.
            it.items.addAll(list as ArrayList<WhisperBean.Whisper>)
            it.notifyDataSetChanged()
        }


    }


}
