package app.greeting

import com.netease.nim.demo.DemoCache
import repository.Repository

class GreetLambda(
    private val text: String
) {
    suspend operator fun invoke() {
        // The text is sent under the cached current user id.
        Repository.getInstance().api.greet(
            DemoCache.getUserId(),
            text,
        )
    }
}
