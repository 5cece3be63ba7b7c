package user

/** One row of the local user table: a known user and whether they are blocked (block_status 1). */
data class UserEntity(val id: Long, val userId: String, val nickname: String, var blockStatus: Int)
