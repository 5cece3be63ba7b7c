/*
 * Shows the blacklist held in a process-wide list in the companion object. initView copies that
 * list into a BlockAdapter on a RecyclerView and shows the empty text when the list has no
 * entries. The adapter's click callback checks the shared list again to show or hide the empty
 * text.
 */
package com.zentanex.social.bat.activity

import adapters.BlockAdapter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentanex.social.bat.base.BaseTitleActivity
import com.zentanex.social.bat.bean.BlockBean
import com.zentanex.social.youpu.R

class BlockActivity : BaseTitleActivity() {

    companion object {
        /**
         * One list shared by every instance; entries added after initView only show up when
         * initView runs again.
         */
        val blockList = arrayListOf<BlockBean>()
    }

    var adapter: BlockAdapter? = null

    override fun getContentLayoutId(): Int {
        return R.layout.bat_activity_block
    }

    override fun getTitleText(): String {
        return "黑名单";
    }

    override fun initView() {
        super.initView()
        BlockActivity.blockList.let {
            // Only ever sets VISIBLE here, so the starting visibility of the empty text comes from
            // the layout.
            if (it.size == 0)
                findViewById<TextView>(R.id.empty_text).visibility = View.VISIBLE
        }

        findViewById<RecyclerView>(com.netease.nim.demo.R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        adapter = BlockAdapter(this)
        findViewById<RecyclerView>(com.netease.nim.demo.R.id.recycler_view).adapter = adapter
        adapter?.let {
            it.items.clear()
            it.items.addAll(BlockActivity.blockList)
            it.notifyDataSetChanged()
        }
        adapter?.onClickListener = object : BlockAdapter.OnClickListener{
            override fun onClick() {
                // Decides visibility from the shared blockList, not from the adapter's own items.
                blockList.let {
                    if (it.size == 0)
                        findViewById<TextView>(R.id.empty_text).visibility = View.VISIBLE
                    else
                        findViewById<TextView>(R.id.empty_text).visibility = View.GONE
                }
            }

        }
    }


}
