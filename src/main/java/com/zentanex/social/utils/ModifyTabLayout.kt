/*
 * Builds a horizontal row of tabs from a ViewPager's adapter and keeps the highlighted tab in step
 * with the pager. The setters only store values that setupWithViewPager reads while it builds the
 * tabs, so they take effect only when called before it. Each tab is a vertical LinearLayout
 * holding a title TextView and a bottom-line View, and select recolours the titles and shows one
 * line, chosen by child position.
 */
package com.zentanex.social.utils

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * A row of tabs under a ViewPager: one tab per page, titled by the adapter's getPageTitle. The
 * selected tab shows its text in the select colour and the bottom line under it.
 */
class ModifyTabLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface TabListener

    private var viewHeight = LayoutParams.WRAP_CONTENT
    private var bottomLineWidth = 0
    private var bottomLineHeight = 0
    private var bottomLineBgResId = 0
    private var innerPaddingLeft = 0
    private var innerPaddingRight = 0
    private var mTextColorSelect = 0xFF000000.toInt()
    private var mTextColorUnSelect = 0xFF999999.toInt()
    private var textSize = 14f

    fun setViewHeight(px: Int) { viewHeight = px }
    fun setBottomLineWidth(px: Int) { bottomLineWidth = px }
    fun setBottomLineHeight(px: Int) { bottomLineHeight = px }
    fun setBottomLineHeightBgResId(resId: Int) { bottomLineBgResId = resId }
    fun setItemInnerPaddingLeft(px: Int) { innerPaddingLeft = px }
    fun setItemInnerPaddingRight(px: Int) { innerPaddingRight = px }
    fun setmTextColorSelect(color: Int) { mTextColorSelect = color }
    fun setmTextColorUnSelect(color: Int) { mTextColorUnSelect = color }
    fun setTextSize(sp: Float) { textSize = sp }

    fun setupWithViewPager(pager: ViewPager) {
        removeAllViews()
        // Old tabs are removed first; with no adapter the row is left empty.
        val adapter = pager.adapter ?: return
        for (i in 0 until adapter.count) {
            val item = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                setPadding(innerPaddingLeft, 0, innerPaddingRight, 0)
                // Clicking a tab moves the pager, and the pager's page-change callback then calls
                // select.
                setOnClickListener { pager.currentItem = i }
            }
            item.addView(TextView(context).apply {
                text = adapter.getPageTitle(i)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            })
            // Width and height default to 0, which leaves the line with no size until they are
            // set.
            item.addView(View(context).apply { if (bottomLineBgResId != 0) setBackgroundResource(bottomLineBgResId) },
                LayoutParams(bottomLineWidth, bottomLineHeight))
            addView(item, LayoutParams(LayoutParams.WRAP_CONTENT, viewHeight))
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        // Marks the pager's current page at once, since no page-change event fires for the page it
        // already shows.
        select(pager.currentItem)
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            val item = getChildAt(i) as LinearLayout
            (item.getChildAt(0) as TextView).setTextColor(if (i == position) mTextColorSelect else mTextColorUnSelect)
            // Unselected lines are INVISIBLE rather than GONE, so every tab keeps the same height.
            item.getChildAt(1).visibility = if (i == position) View.VISIBLE else View.INVISIBLE
        }
    }
}
