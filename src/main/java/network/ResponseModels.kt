package network

import com.zentanex.social.api.base.JsonModel
import retrofit2.Response

/**
 * The body of a reply that succeeded both as HTTP and by its code (1); null otherwise.
 */
fun <T> Response<JsonModel<T>>.toJsonModel(): JsonModel<T>? {
    val body = body()
    return if (isSuccessful && body != null && body.isSuccess()) body else null
}
