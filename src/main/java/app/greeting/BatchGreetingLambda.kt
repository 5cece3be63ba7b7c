package app.greeting

import com.netease.nim.demo.DemoCache
import repository.Repository

class BatchGreetingLambda(
    private val ids: List<Int>
) {
    suspend operator fun invoke() {
        // All ids go in one request, for example [3, 7] becomes "3,7".
        Repository.getInstance().api.batchGreet(
            DemoCache.getUserId(),
            ids.joinToString(","),
        )
    }
}
