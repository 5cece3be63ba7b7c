/*
 * Generic placeholder screen whose title and message come from intent extras. Callers use start,
 * which forwards to Launcher.start and packs title and tips into the intent. getTitleText and
 * loadData read them back under the same keys.
 */
package com.zentanex.social.bat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.zentanex.social.bat.base.BaseTitleActivity
import com.zentanex.social.youpu.R

class BatEmptyActivity : BaseTitleActivity() {

    companion object {
        const val defaultFlag = 0

        fun start(context: Context?, title: String?, tips: String?) = Launcher.start(context, title, tips)
    }

    override fun loadData(savedInstanceState: Bundle?) {
        val tips = intent.getStringExtra("tips")
        findViewById<TextView>(R.id.empty_text).text = tips
    }

    override fun getTitleText(): String {
        return intent.getStringExtra("title").toString()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.bat_empty_page
    }

    object Launcher {

        /**
         * The keys title and tips must stay the same as the ones read back in getTitleText and
         * loadData.
         */
        fun start(context: Context?, title: String?, tips: String?) {
            val intent = Intent(context, BatEmptyActivity::class.java)
            with(intent) {
                putExtra("title", title)
                putExtra("tips", tips)
            }
            // With a null context no screen is opened and nothing is reported.
            context?.startActivity(intent)
        }

    }

}
