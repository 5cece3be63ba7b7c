/*
 * Declares the user-side Retrofit endpoints. Most are suspend POSTs that send form fields and
 * return Response<JsonModel<T>>, so callers check the HTTP status and body themselves. The later
 * ones return RxJava Observables, which send nothing until subscribed. The name in each @Field
 * annotation becomes the form key. Every declared String parameter is non-null, so it is always
 * sent, even when empty. The methods share no state. Only getMyProfile and getMyInfo post to the
 * same path, and they differ just in the type the reply is parsed into.
 */
package app.api

import com.liam.iris.common.api.data.Shell
import com.zentanex.social.api.base.JsonModel
import com.zentanex.social.bean.BaseBean
import com.zentanex.social.bean.CommonConfig
import com.zentanex.social.bean.DailyCheckInBean
import com.zentanex.social.bean.DailyCheckInListBean
import com.zentanex.social.bean.Fansbean
import com.zentanex.social.bean.GoodLooking
import com.zentanex.social.bean.GoodsList
import com.zentanex.social.bean.GreetingUser
import com.zentanex.social.bean.HomeBroadcast
import com.zentanex.social.bean.Label
import com.zentanex.social.bean.PayImResult
import com.zentanex.social.bean.RandomProfile
import com.zentanex.social.bean.StreamerStatistics
import com.zentanex.social.bean.UnlockWechat
import com.zentanex.social.bean.UserDetailProfile
import com.zentanex.social.bean.UserInfo
import com.zentanex.social.bean.UserInfoDetail
import com.zentanex.social.bean.UserProfile
import com.zentanex.social.bean.VideoTip
import com.zentanex.social.bean.ViewWechatResult
import com.zentanex.social.bean.VisitorInfo
import com.zentanex.social.bean.YxUserInfo
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit builds the implementation from this interface. Suspend methods must be called from a
 * coroutine, and the Observable methods need an RxJava 2 call adapter registered on the Retrofit
 * instance.
 */
interface UserApi {

    /**
     * 关注或取消关注
     *  @param user_id 用户id
     *  @param followed_user_id 被关注用户id
     * @param type 类型
     */
    @FormUrlEncoded
    @POST("api/homepage/setfollow")
    suspend fun setFollow(@Field("user_id") user_id: String, @Field("followed_user_id") followed_user_id: String, @Field("type") type: String): Response<JsonModel<Unit>>

    /**
     * As with the other Response-returning calls, a failed HTTP status gives a Response whose
     * body() is null and whose errorBody() holds the reply, so check isSuccessful before reading
     * data.
     */
    @FormUrlEncoded
    @POST("api/common/config")
    suspend fun getCommonConfig(@Field("user_id") user_id: String): Response<JsonModel<CommonConfig>>

    /**
     * Sends both ids as separate form fields and parses the reply into UserDetailProfile; swapping
     * the two arguments changes which profile comes back, since both are plain Strings with no
     * type check.
     */
    @FormUrlEncoded
    @POST("api/homepage/index")
    suspend fun getHomepage(@Field("user_id") user_id: String, @Field("anchor_user_id") anchor_user_id: String): Response<JsonModel<UserDetailProfile>>

    /**
     * The reply's data is a list of GreetingUser; this call sends only user_id and takes no list
     * of targets.
     */
    @FormUrlEncoded
    @POST("api/index/onekeysayhello")
    suspend fun oneKeySayHello(@Field("user_id") user_id: String): Response<JsonModel<List<GreetingUser>>>

    /**
     * Sends just user_id and parses the reply as RandomProfile; each call is a fresh request, and
     * nothing here keeps an earlier result.
     */
    @FormUrlEncoded
    @POST("api/umverify/generateNickname")
    suspend fun generateNickname(@Field("user_id") user_id: String): Response<JsonModel<RandomProfile>>

    /**
     * 用户统计信息
     * @param user_id 用户id
     * @param start_date 起始时间
     * @param end_date 结束时间
     */
    @FormUrlEncoded
    @POST("api/user/statistics")
    suspend fun getStatistics(
            @Field("user_id") user_id: String,
            @Field("start_date") start_date: String,
            @Field("end_date") end_date: String
    ): Response<JsonModel<StreamerStatistics>>

    /**
     * 注销用户
     *  @param user_id 用户id
     */
    @FormUrlEncoded
    @POST("api/campus/logoutuser")
    suspend fun logoutUser(@Field("user_id") user_id: String,@Field("content") content: String): Response<JsonModel<Any>>

    /**
     * 一个视频tip
     *  @param user_id 用户id
     */
    @FormUrlEncoded
    @POST("api/common/videotips")
    suspend fun getVideoTips(@Field("user_id") user_id: String,@Field("type") type: String): Response<JsonModel<VideoTip>>

    /**
     * Sends only user_id; the data is parsed as a List of Label, so its order is whatever the
     * server returns.
     */
    @FormUrlEncoded
    @POST("api/user/labellist")
    suspend fun getLabelList(@Field("user_id") user_id: String): Response<JsonModel<List<Label>>>

    /**
     * 文字消息接口
     */
    @FormUrlEncoded
    @POST("api/chat/chat")
    suspend fun chat(@Field("user_id") user_id: String, @Field("receive_user_id") receive_user_id: String, @Field("channel") channel: String): Response<JsonModel<PayImResult>>

    /**
     * Unit as the data type means the reply's payload is not read; the outcome comes from the HTTP
     * status and the JsonModel wrapper.
     */
    @FormUrlEncoded
    @POST("api/index/accost")
    suspend fun accost(@Field("user_id") user_id: String, @Field("receive_user_id") receive_user_id: String): Response<JsonModel<Unit>>

    /**
     * page and record_per_page are passed as text, so callers convert numbers first, for example
     * page "1" and record_per_page "20". getAppearance takes Ints instead, which Retrofit turns
     * into the same decimal text.
     */
    @FormUrlEncoded
    @POST("api/user/visitorlist")
    suspend fun getVisitorList(@Field("user_id") user_id: String,
                               @Field("page") page: String,
                               @Field("record_per_page") record_per_page: String): Response<JsonModel<List<VisitorInfo>>>

    /**
     * Posts to the same path as getMyInfo, but the body is parsed into UserProfile. Calling both
     * sends two separate requests.
     */
    @FormUrlEncoded
    @POST("api/user/my")
    suspend fun getMyProfile(@Field("user_id") user_id: String): Response<JsonModel<UserProfile>>

    /**
     * Same request as getMyProfile; only the converter's target type, UserInfo, differs, so the
     * two can disagree if one type lacks fields the other maps.
     */
    @FormUrlEncoded
    @POST("api/user/my")
    suspend fun getMyInfo(@Field("user_id") user_id: String): Response<JsonModel<UserInfo>>

    /**
     * Sends only the mobile number, with no user_id, and reads the reply's data as a String.
     */
    @FormUrlEncoded
    @POST("api/sms/send2")
    suspend fun sendSms(@Field("mobile") mobile: String): Response<JsonModel<String>>

    /**
     * The leading slash resolves this path against the host root of the base URL, unlike the other
     * endpoints, so any path segment in the base URL is dropped. Every parameter is a required
     * String, so each update must supply every value, and an empty string is sent as an empty
     * field. The data type is Void, so only the status and the wrapper matter.
     */
    @FormUrlEncoded
    @POST("/api/user/profile")
    suspend fun updateProfile(@Field("user_id") user_id: String,
                              @Field("nickname") nickname: String,
                              @Field("backgroundimages") backgroundimages: String,
                              @Field("gender") gender: String,
                              @Field("avatar") avatar: String,
                              @Field("age") age: String,
                              @Field("bio") bio: String,
                              @Field("voicefile") voicefile: String,
                              @Field("voice_duration") voice_duration: String,
                              @Field("emotion") emotion: String,
                              @Field("height") height: String,
                              @Field("weight") weight: String,
                              @Field("education") education: String,
                              @Field("hometown") hometown: String,
                              @Field("seat") seat: String,
                              @Field("occupation") occupation: String,
                              @Field("income") income: String,
                              @Field("reside") reside: String,
                              @Field("purchase") purchase: String,
                              @Field("car") car: String,
                              @Field("birth") birth: String,
                              @Field("birthday") birthday: String,
                              @Field("wechat") wechat: String,
                              @Field("personimage") personimage: String,
                              @Field("qualityimage") qualityimage: String,
                              @Field("inviter_code") inviter_code: String,
                              @Field("label") label: String,): Response<JsonModel<Void>>

    /**
     * Takes the same two fields as unlockWechat but posts to a different path and parses the reply
     * into ViewWechatResult.
     */
    @FormUrlEncoded
    @POST("api/chat/seewechat")
    suspend fun seeWechat(@Field("user_id") user_id: String, @Field("see_user_id") see_user_id: String)
    : Response<JsonModel<ViewWechatResult>>

    /**
     * user_str is sent as one form field, so any list the caller wants to pass must already be
     * joined into a single string.
     */
    @FormUrlEncoded
    @POST("api/index/onekeysayhellopush")
    suspend fun oneKeySayHelloPush(
            @Field("user_id") user_id: String,
            @Field("user_str") user_str: String
    ): Response<JsonModel<Void>>

    /**
     * All three inputs are Strings sent as form fields; the reply is parsed as GoodsList.
     */
    @FormUrlEncoded
    @POST("api/chat/goodslist")
    suspend fun getGoodsList(@Field("user_id") user_id: String, @Field("channel") channel: String, @Field("type") type: String):
            Response<JsonModel<GoodsList>>

    /**
     * page and record_per_page are Ints here. Retrofit writes them with toString, so page 2 is
     * sent as "2".
     */
    @FormUrlEncoded
    @POST("api/index/appearance")
    suspend fun getAppearance(
            @Field("user_id") user_id: String, @Field("page") page: Int,
            @Field("record_per_page") record_per_page: Int
    ): Response<JsonModel<List<GoodLooking>>>

    /**
     * Sends only user_id and ignores the payload, since the data type is Unit.
     */
    @FormUrlEncoded
    @POST("api/user/newslog")
    suspend fun getNewsLog(@Field("user_id") user_id: String): Response<JsonModel<Unit>>

    /**
     * Looked up by yx_accid rather than user_id; the reply is parsed into YxUserInfo.
     */
    @FormUrlEncoded
    @POST("api/common/userid")
    suspend fun getYxUserInfo(@Field("yx_accid") yx_accid: String): Response<JsonModel<YxUserInfo>>

    /**
     * Sends mobile, captcha and channel as form fields and parses the reply into UserInfoDetail.
     * The trailing comma after channel is allowed by Kotlin and changes nothing.
     */
    @FormUrlEncoded
    @POST("api/user/mobilelogin")
    suspend fun mobileLogin(
        @Field("mobile") mobile: String,
        @Field("captcha") captcha: String,
        @Field("channel")
        channel: String,
    ): Response<JsonModel<UserInfoDetail>>

    /**
     * Takes the same fields as seeWechat but a different path, and the reply is parsed into
     * UnlockWechat.
     */
    @FormUrlEncoded
    @POST("api/chat/wechatunlock")
    suspend fun unlockWechat(@Field("user_id") user_id: String, @Field("see_user_id") see_user_id: String)
    : Response<JsonModel<UnlockWechat>>

    /**
     * Has no form encoding and no parameters, so it posts an empty body and parses the data as a
     * list of HomeBroadcast.
     */
    @POST("api/common/floatinglist")
    suspend fun getFloatingList(): Response<JsonModel<List<HomeBroadcast>>>

    /**
     * Greets with a text of my own.
     */
    @FormUrlEncoded
    @POST("api/index/greet")
    suspend fun greet(@Field("user_id") user_id: String, @Field("content") content: String): Response<JsonModel<Unit>>

    /**
     * Real-name check: channel, full_name, id_card, user_id, version and the signature.
     */
    @FormUrlEncoded
    @POST("api/user/authrealname")
    fun authRealName(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseBean>

    /** Real-person check: the uploaded photo's URL, kept on the user. */
    @FormUrlEncoded
    @POST("api/user/authrealperson")
    fun authRealPerson(@Field("user_id") user_id: String, @Field("url") url: String): Observable<JsonModel<Any>>

    /**
     * Binds the withdrawal account: account, channel, realname, user_id, version and the signature.
     */
    @FormUrlEncoded
    @POST("api/user/bindalipay")
    fun bindAlipayAccount(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseBean>

    /**
     * Today's check-in: channel, user_id, version and sig.
     */
    @FormUrlEncoded
    @POST("api/user/dailycheckin")
    fun dailyCheckIn(@FieldMap params: Map<String, String>): Observable<DailyCheckInBean>

    /**
     * The check-in calendar: seven days, the ones already checked in this run marked is_sign 1.
     */
    @FormUrlEncoded
    @POST("api/user/dailychecklist")
    fun dailyCheckInList(@Field("user_id") user_id: String): Observable<DailyCheckInListBean>

    /**
     * type "1": the users I follow; "2": the users who follow me.
     */
    @FormUrlEncoded
    @POST("api/user/fanslist")
    fun getFansList(@Field("token") token: String, @Field("type") type: String, @Field("page") page: String,
                    @Field("record_per_page") record_per_page: String): Observable<Fansbean>

    /**
     * A host's availability: state "1" available, "3" away.
     */
    @FormUrlEncoded
    @POST("api/user/setstate")
    fun updateState(@Field("user_id") user_id: String, @Field("state") state: String): Observable<BaseBean>

    /**
     * Reports the app's second start; the reply is read as raw JSON.
     */
    @FormUrlEncoded
    @POST("api/user/twoopen")
    fun reportSecondAppStart(@Field("user_id") user_id: String): Observable<ResponseBody>

    /**
     * Stores an image; data is its URL.
     */
    @Multipart
    @POST("api/common/upload")
    fun upload(@Part file: MultipartBody.Part): Observable<JsonModel<String>>

    /**
     * Feedback: what the user wrote and the uploaded photos' URLs, joined by ",".
     */
    @FormUrlEncoded
    @POST("api/user/feedback")
    suspend fun feedback(@Field("user_id") user_id: String, @Field("content") content: String,
                         @Field("images") images: String): Response<JsonModel<Any>>

    /**
     * Reports the user report_user_id, with the reason and the uploaded photos' URLs, joined by ",".
     */
    @FormUrlEncoded
    @POST("api/user/report")
    suspend fun report(@Field("user_id") user_id: String, @Field("report_user_id") report_user_id: String,
                       @Field("content") content: String, @Field("images") images: String): Response<JsonModel<Any>>

    /**
     * Users offered on the square's interest list.
     */
    @POST("api/index/interestlist")
    suspend fun fetchInterestList(): Response<JsonModel<List<Shell>>>
}
