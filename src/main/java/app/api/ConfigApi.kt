/*
 * Declares two Retrofit suspend POST calls that fetch startup switches and a word list; a non-2xx
 * reply comes back as a Response rather than a thrown exception.
 */
package app.api

import com.zentanex.social.api.base.JsonModel
import com.zentanex.social.bean.EnvDto
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ConfigApi {
    @FormUrlEncoded
    @POST("api/campus/getswitch")
    suspend fun getSwitch(
        @Field("version") version: String,
        @Field("channel") channel: String

    ): Response<JsonModel<EnvDto>>

    /**
     * Has no form encoding and no fields, so the POST goes out with an empty body.
     */
    @POST("api/monitor/getsensitive")
    suspend fun getSensitiveWords(
    ): Response<JsonModel<List<String>>>
}
