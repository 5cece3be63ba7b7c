/*
 * Wraps one UserEntity as a black-list row, carrying the click handler and DAO that a toggle
 * action needs.
 */
package app.blacklist

import androidx.databinding.ObservableBoolean
import itemclick.ObservableItemClick
import user.UserDao
import user.UserEntity

class BlackListItem(val observableItemClick: ObservableItemClick<UserEntity>, val userDao: UserDao, val raw: UserEntity) {
    val nickname: String = raw.nickname
    val userId: String = raw.userId
    /**
     * Starts true for every row, and BlockToggleAction inverts it on each toggle.
     */
    val blocked = ObservableBoolean(true)


}
