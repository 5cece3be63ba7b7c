package com.zentanex.social.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A ViewPager whose swiping can be turned off; pages then change only through setCurrentItem. */
class CustomViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var slideEnabled = true

    fun setSlideEnabled(enabled: Boolean) {
        slideEnabled = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = slideEnabled && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = slideEnabled && super.onTouchEvent(ev)
}
