/*
 * Supplies the home screen's tab fragments. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
 * page on screen is resumed.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import bat.MineFragment
import bat.RecentSessionFragment
import bat.ShellFragment
import bat.TopicFragment

/** The four pages of the bat home: match, square, messages, mine. */
class HomePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {
        val titles = arrayOf("首页", "广场", "消息", "我的")
    }

    /**
     * Each call builds a new fragment. The count is titles.size (4), so position 3 falls to
     * MineFragment.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> ShellFragment()
        1 -> TopicFragment()
        2 -> RecentSessionFragment()
        else -> MineFragment()
    }

    override fun getCount(): Int = titles.size
}
