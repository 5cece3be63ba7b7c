/*
 * Shows one topic's header and a two-tab pager of topic lists. The header's title, subtitle and
 * icon come from the launching intent. initView does all the setup: it wires the click listeners
 * and loads the icon through Glide. It then styles the tab strip and fills the fragment and title
 * lists in matching order. Last, it hands both lists to a TabPagerAdapter on the ViewPager and
 * links the tab layout to that pager. initData is empty, so the screen never reloads data after
 * the views are built.
 */
package com.zentanex.social.bat.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.adapter.TabPagerAdapter
import app.click.ClickDispatcher
import app.common.AppHolder
import app.common.DensityUtils
import app.listener.TopicClickListener
import app.topic.AllTopicFragment
import app.topic.FeaturedTopicFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import androidx.core.content.ContextCompat
import com.luck.picture.lib.adapter.SharedClickListener
import com.netease.nim.demo.R
import com.zentanex.social.base.BaseActivity
import com.zentanex.social.utils.ModifyTabLayout
import java.util.ArrayList

class TopicActivity : BaseActivity() {

    var fragments: ArrayList<Fragment>? = null
    var titles: ArrayList<String>? = null

    override fun getLayoutId(): Int = com.zentanex.social.youpu.R.layout.bat_activity_topic

    override fun initView() {
        findViewById<ImageView>(R.id.back).setOnClickListener(TopicClickListener(this, 0))
        // The extra holds a drawable resource id, not a URL. When the intent has no "topic_icon",
        // bat_topic1_icon is shown instead.
        val iconId = intent.getIntExtra("topic_icon", com.zentanex.social.youpu.R.drawable.bat_topic1_icon)
        // A missing extra gives null, and the TextView then shows nothing.
        findViewById<TextView>(com.zentanex.social.youpu.R.id.topic_title).text = intent.getStringExtra("topic_title")
        findViewById<TextView>(com.zentanex.social.youpu.R.id.topic_subtitle).text = intent.getStringExtra("topic_subtitle")
        findViewById<ImageView>(com.aliyun.player.R.id.add).setOnClickListener(SharedClickListener(this))
        val imageView = findViewById<ImageView>(com.zentanex.social.youpu.R.id.topic_icon)
        // RoundedCorners takes its radius in pixels, so the 10dp is converted first.
        val transformation = RoundedCorners(DensityUtils.dpToPx(10.toFloat()))
        // The transforms run in order: FitCenter scales the image first, then the corners are
        // rounded on the scaled bitmap.
        val options = RequestOptions()
            .transform(FitCenter(), transformation)
        // placeholder(0) sets no placeholder drawable. DiskCacheStrategy.ALL keeps both the source
        // and the transformed result on disk, and the memory cache stays on.
        Glide.with(this)
            .asDrawable()
            .load(iconId)
            .placeholder(0)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .apply(options)
            .into(imageView)
        findViewById<TextView>(com.zentanex.social.youpu.R.id.hot).setOnClickListener(ClickDispatcher(this))
        // The back button uses this same listener class with index 0.
        findViewById<TextView>(com.zentanex.social.youpu.R.id.newest).setOnClickListener(TopicClickListener(this,1))
        //使用自定义的rviewHeight;
        findViewById<ModifyTabLayout>(com.zentanex.social.youpu.R.id.tab_layout).setViewHeight(DensityUtils.dpToPx(44.toFloat()))
        //自定义tab_layout指示器宽高
        findViewById<ModifyTabLayout>(com.zentanex.social.youpu.R.id.tab_layout).setBottomLineWidth(DensityUtils.dpToPx(14.toFloat()))
        // Together with the width above, this makes the indicator 14dp wide and 8dp tall.
        findViewById<ModifyTabLayout>(com.zentanex.social.youpu.R.id.tab_layout).setBottomLineHeight(DensityUtils.dpToPx(8.toFloat()))
        findViewById<ModifyTabLayout>(com.zentanex.social.youpu.R.id.tab_layout).setBottomLineHeightBgResId(com.zentanex.social.youpu.R.drawable.bat_tab_bar_bg)
        //使用自定义的切换器宽高
        findViewById<ModifyTabLayout>(com.zentanex.social.youpu.R.id.tab_layout).setItemInnerPaddingLeft(DensityUtils.dpToPx(15.toFloat()))
        // Each tab gets 15dp of padding on both sides.
        findViewById<ModifyTabLayout>(com.zentanex.social.youpu.R.id.tab_layout).setItemInnerPaddingRight(DensityUtils.dpToPx(15.toFloat()))
        //使用自定义字体颜色
        findViewById<ModifyTabLayout>(com.zentanex.social.youpu.R.id.tab_layout).setmTextColorSelect(ContextCompat.getColor(AppHolder.application, R.color.color_14805E))
        findViewById<ModifyTabLayout>(com.zentanex.social.youpu.R.id.tab_layout).setmTextColorUnSelect(ContextCompat.getColor(AppHolder.application, R.color.color_666666))
        findViewById<ModifyTabLayout>(com.zentanex.social.youpu.R.id.tab_layout).setTextSize(16.toFloat())
        // Both lists are rebuilt on each call, so the following ?. calls always run on the fresh
        // lists.
        fragments = ArrayList()
        titles = ArrayList()
        fragments?.add(AllTopicFragment())
        fragments?.add(FeaturedTopicFragment())
        // The titles are added in the same order as the fragments, so the first title goes with
        // AllTopicFragment and the second with FeaturedTopicFragment.
        titles?.add("全部")
        titles?.add("精华")
        // In FragmentPagerAdapter, this flag means only the page on screen reaches RESUMED and the
        // other pages stay at STARTED.
        val adapter = TabPagerAdapter(supportFragmentManager, this, fragments, titles, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        findViewById<ViewPager>(R.id.viewpager).adapter = adapter
        // The pager gets its adapter before this call, so it already has both pages when the tab
        // layout is linked to it.
        findViewById<ModifyTabLayout>(com.zentanex.social.youpu.R.id.tab_layout).setupWithViewPager(findViewById<ViewPager>(R.id.viewpager))
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}
