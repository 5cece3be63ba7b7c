/*
 * Suspends while calling the service's greet with the cached user id and the given text.
 */
package app.greeting

import com.netease.nim.demo.DemoCache
import app.api.ApiClient

class GreetLambda(
    private val text: String
) {
    suspend operator fun invoke() {
        ApiClient.getInstance().service.greet(
            DemoCache.getUserId(),
            text,
        )
    }
}
