/*
 * Suspends while calling oneKeySayHelloPush with the cached user id and the ids comma-joined, so
 * [3, 7] is sent as "3,7".
 */
package app.greeting

import com.netease.nim.demo.DemoCache
import app.api.ApiClient

class BatchGreetingLambda(
    private val ids: List<Int>
) {
    suspend operator fun invoke() {
        ApiClient.getInstance().service.oneKeySayHelloPush(
            DemoCache.getUserId(),
            ids.joinToString(","),
        )
    }
}
