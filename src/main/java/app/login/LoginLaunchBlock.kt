package app.login

import kotlinx.coroutines.CoroutineScope
import login.LoginViewModel
import kotlin.coroutines.Continuation

/** The coroutine body that the login button launches in the view model's scope. */
class LoginLaunchBlock(private val viewModel: LoginViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.login()
}
