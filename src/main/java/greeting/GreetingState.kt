package greeting

import com.zentanex.social.bean.GreetingUser

/** The users the greeting dialog offers, and their ids. */
class GreetingState(@JvmField val users: List<GreetingUser>) {
    @JvmField
    val userIds: List<Int> = users.map { it.user_id }
}
