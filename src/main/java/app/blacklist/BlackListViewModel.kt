/*
 * Loads the black list from the local database on each call to loadBlackList, turns each user into
 * a BlackListItem and appends a footer row, which ItemTypeResolver maps to its own layout. The
 * observer detaches after the first emission, so the rows only refresh when loadBlackList runs
 * again.
 */
package app.blacklist

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import app.common.AppHolder
import itemclick.ObservableItemClick

import com.zentanex.social.video.persistence.YemiDatabase
import com.zentanex.social.youpu.R

import listitem.FooterViewModel
import listitem.ItemLayoutProvider
import user.UserDao
import user.UserEntity

class BlackListViewModel : ViewModel() {
    val itemClick = ObservableItemClick<UserEntity>()
    val footer: FooterViewModel
    val items = ObservableArrayList<Any>()
    val loading = ObservableBoolean()
    val itemBinding: ItemLayoutProvider<Any> = ItemTypeResolver()

    val userDao: UserDao
    var blackList: LiveData<List<UserEntity>>
    val blackListObserver: Observer<List<UserEntity>>

    class ItemTypeResolver : ItemLayoutProvider<Any> {
        // Any row that is not a BlackListItem, such as the footer, gets the footer layout.
        override fun getLayoutId(itemViewType: Any) =
            if (itemViewType is BlackListItem) R.layout.yemi_item_black_list else R.layout.yemi_item_list_footer_blacklist
    }

    init {
        footer = FooterViewModel().apply { text.set("\u6682\u65f6\u6ca1\u6709\u62c9\u9ed1\u7684\u4eba") }

        userDao = YemiDatabase.getInstance(AppHolder.application).userDao()

        blackList = userDao.getBlackList()
        blackListObserver = object : Observer<List<UserEntity>> {
            override fun onChanged(list: List<UserEntity>) {
                // Detaching first keeps later database emissions from appending a second copy of
                // every row, because items is only cleared in loadBlackList.
                blackList.removeObserver(this)

                loading.set(false)

                val rows = list?.map { BlackListItem(itemClick, userDao, it) }
                    ?: mutableListOf()
                items.addAll(rows)
                items.add(footer)

                // only the footer in the list means no blocked users were loaded
                footer.setState(if (items.size == 1) {
                    // An empty result leaves items as just the footer, size 1, giving state 4,
                    // while two users give size 3 and state 3.
                    4
                } else {
                    3
                })
            }
        }

        loadBlackList()
    }

    fun loadBlackList() {
        loading.set(true)

        // Clearing before re-querying keeps rows from an earlier load from staying ahead of the
        // new ones.
        items.clear()
        blackList = userDao.getBlackList()
        blackList.observeForever(blackListObserver)
    }
}
