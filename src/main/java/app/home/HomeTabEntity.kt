/*
 * Adapts a title and two icon resource ids to the tab layout's CustomTabEntity, returning them
 * unchanged.
 */
package app.home

import com.flyco.tablayout.listener.CustomTabEntity

class HomeTabEntity(
    private val title: String,
    private val selectedIcon: Int,
    private val unselectedIcon: Int
) : CustomTabEntity {
    override fun getTabTitle(): String = title
    override fun getTabSelectedIcon(): Int = selectedIcon
    override fun getTabUnselectedIcon(): Int = unselectedIcon
}
