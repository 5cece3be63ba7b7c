/*
 * Pages come from the caller's fragment and title lists. A null fragment list gives zero pages,
 * and a missing title gives a null page title.
 */
package app.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Page i is fragments[i], titled titles[i]. */
class TabPagerAdapter(
    fm: FragmentManager,
    val context: Context,
    private val fragments: ArrayList<Fragment>?,
    private val titles: ArrayList<String>?,
    behavior: Int
) : FragmentPagerAdapter(fm, behavior) {
    /**
     * The pager asks only for positions below getCount, and that count is 0 when fragments is
     * null.
     */
    override fun getItem(position: Int): Fragment = fragments!![position]
    override fun getCount(): Int = fragments?.size ?: 0
    override fun getPageTitle(position: Int): CharSequence? = titles?.getOrNull(position)
}
