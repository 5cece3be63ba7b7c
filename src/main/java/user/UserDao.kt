package user

import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The user table of the local database (plain SQLite). */
class UserDao(private val helper: SQLiteOpenHelper) {

    /** The blocked users, read now. */
    fun getBlackList(): LiveData<List<UserEntity>> {
        val list = ArrayList<UserEntity>()
        helper.readableDatabase.rawQuery(
            "SELECT id, user_id, nickname, block_status FROM user WHERE block_status = ? ORDER BY id", arrayOf("1")
        ).use { cursor ->
            while (cursor.moveToNext()) list.add(UserEntity(cursor.getLong(0), cursor.getString(1) ?: "", cursor.getString(2) ?: "", cursor.getInt(3)))
        }
        return MutableLiveData(list)
    }

    /** Blocks a user, adding the row when the table lacks it. */
    fun block(userId: String, nickname: String) {
        helper.writableDatabase.execSQL("INSERT OR REPLACE INTO user (user_id, nickname, block_status) VALUES (?, ?, 1)", arrayOf<Any>(userId, nickname))
    }

    fun updateBlockStatus(id: Long, status: Int) {
        helper.writableDatabase.execSQL("UPDATE user SET block_status = ? WHERE id = ?", arrayOf<Any>(status, id))
    }
}
