/*
 * Main screen with a bottom tab bar that drives a view pager. initView builds one tab entry per
 * HomePagerAdapter title, pairing it with the selected and unselected icon at the same position.
 * It then attaches the pager adapter and, on each tab selection, jumps to that page and restyles
 * the status bar. onResume hides the soft keyboard each time the screen comes back.
 */
package com.zentanex.social.bat.activity

import adapters.HomePagerAdapter
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.zentanex.social.base.BaseActivity
import com.zentanex.social.weight.CustomViewPager
import com.zentanex.social.youpu.R
import app.home.HomeTabEntity

class HomeActivity : BaseActivity() {

    /**
     * Indexed by title position, in the same order as selectedIcons: home, square, message, mine.
     */
    private val unselectedIcons = intArrayOf(R.drawable.bat_home_tab_unselect_icon,
            R.drawable.bat_square_tab_unselect_icon,
            R.drawable.bat_message_tab_unselect_icon,
            R.drawable.bat_mine_tab_unselect_icon)

    private val selectedIcons = intArrayOf(R.drawable.bat_home_tab_select_icon,
            R.drawable.bat_square_tab_select_icon,
            R.drawable.bat_message_tab_select_icon,
            R.drawable.bat_mine_tab_select_icon)

    private val tabItems = ArrayList<CustomTabEntity>()

    override fun initView() {

        for (i in HomePagerAdapter.titles.indices) {
            tabItems.add(HomeTabEntity(HomePagerAdapter.titles[i], selectedIcons[i], unselectedIcons[i]))
        }
        findViewById<CommonTabLayout>(com.netease.nim.demo.R.id.bottom_bar).setTabData(tabItems)
        findViewById<CustomViewPager>(R.id.viewpage).setSlideEnabled(false)
        // A limit of 5 on each side keeps every page alive once created, as long as there are no
        // more than six pages.
        findViewById<CustomViewPager>(R.id.viewpage).offscreenPageLimit = 5
        findViewById<CustomViewPager>(R.id.viewpage).adapter = HomePagerAdapter(supportFragmentManager)
        findViewById<CommonTabLayout>(com.netease.nim.demo.R.id.bottom_bar).setTabData(tabItems)
        findViewById<CommonTabLayout>(com.netease.nim.demo.R.id.bottom_bar).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // false jumps straight to the page with no scroll animation.
                findViewById<CustomViewPager>(R.id.viewpage).setCurrentItem(position, false)

                statusBar?.let {
                    // The first tab gets a transparent bar with light text, the others a white bar
                    // with dark text.
                    it.reset()
                    // Passes a color resource id, not a resolved color value.
                    it.setBackgroundColor(com.netease.nim.demo.R.color.white)

                    if (position == 0) {
                        it.setStatusColor(com.netease.nim.demo.R.color.transparent)
                        it.setLightMode()
                        it.setDark(false)
                    } else {
                        it.setDark(true)
                    }
                    it.apply()
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // Opens on page 0, the home tab.
        findViewById<CustomViewPager>(R.id.viewpage).currentItem = 0
    }

    /**
     * 关闭键盘
     */
    override fun onResume() {
        super.onResume()

        // Hiding the keyboard needs the focused view's window token, so the checks skip the call
        // when nothing has focus; HIDE_NOT_ALWAYS leaves a keyboard that was shown with
        // SHOW_FORCED open.
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputMethodManager.isActive && currentFocus != null) {
            if (currentFocus?.windowToken != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.bat_activity_home
    }
}
