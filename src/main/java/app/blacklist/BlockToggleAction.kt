/*
 * Flips a row's block status and saves it through the DAO, where 1 becomes 0 and any other value
 * becomes 1, then inverts the row's own flag.
 */
package app.blacklist

class BlockToggleAction(val item: BlackListItem) {
    fun toggleBlock() {
        val newBlockStatus = if (item.raw.blockStatus == 1) 0 else 1
        item.raw.blockStatus = newBlockStatus

        item.userDao.updateBlockStatus(item.raw.id, newBlockStatus)

        item.blocked.set(!item.blocked.get())
    }

}
