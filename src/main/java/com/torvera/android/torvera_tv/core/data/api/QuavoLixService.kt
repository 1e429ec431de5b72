/*
 * Declares the HTTP endpoints of the app's backend under /api/v2 as a Retrofit interface, covering
 * login and session, profile, episodes and live episodes, home and archive panels, shop products
 * and receipts, stamps, campaigns, notices, Google Play payments and push notification settings.
 * The interface has no body and keeps no state; Retrofit builds an implementation from it, and
 * each call turns the annotations into a method, path, query, header or form body. The return type
 * picks how a request runs: RxJava Single or Completable, a Kotlin suspend function, or a Retrofit
 * Call that the caller must execute or enqueue. Several list endpoints come in pairs, one taking
 * page and size parameters and an overload taking a ready @Url.
 */
package com.torvera.android.torvera_tv.core.data.api

import apiconverter.core.data.parse.annotation.ParsedDataType
import com.torvera.android.torvera_tv.core.data.api.entities.ApplySpecialTalkBody
import com.torvera.android.torvera_tv.core.data.api.entities.ArchiveCommentsEntity
import com.torvera.android.torvera_tv.core.data.api.entities.ArchivePanelsEntity
import com.torvera.android.torvera_tv.core.data.api.entities.DeviceIdentifierEntity
import com.torvera.android.torvera_tv.core.data.api.entities.EcReceiptEntity
import com.torvera.android.torvera_tv.core.data.api.entities.EpisodeDetailEntity
import com.torvera.android.torvera_tv.core.data.api.entities.EpisodeDigestsEntitiy
import com.torvera.android.torvera_tv.core.data.api.entities.EpisodeSubscriptionEntity
import com.torvera.android.torvera_tv.core.data.api.entities.EpisodesEntity
import com.torvera.android.torvera_tv.core.data.api.entities.InitializeConfigEntity
import com.torvera.android.torvera_tv.core.data.api.entities.LiveEpisodeDetailEntity
import com.torvera.android.torvera_tv.core.data.api.entities.LoginEntity
import com.torvera.android.torvera_tv.core.data.api.entities.OrderCodeEntity
import com.torvera.android.torvera_tv.core.data.api.entities.PostStampBody
import com.torvera.android.torvera_tv.core.data.api.entities.PushNotificationEntity
import com.torvera.android.torvera_tv.core.data.api.entities.SubscribingEpisodesEntity
import com.torvera.android.torvera_tv.core.data.api.entities.SubscriptionSynchronizationsEntity
import com.torvera.android.torvera_tv.core.data.api.entities.TeachersEpisodeEntity
import com.torvera.android.torvera_tv.core.data.api.entities.TopPanelsEntity
import com.torvera.android.torvera_tv.core.data.api.entities.TopPanelsSmartTvEntity
import com.torvera.android.torvera_tv.core.data.api.entities.UserProfileEntity
import com.torvera.android.torvera_tv.core.data.model.Campaign
import com.torvera.android.torvera_tv.core.data.model.CampaignEpisode
import com.torvera.android.torvera_tv.core.data.model.ChallengePanels
import com.torvera.android.torvera_tv.core.data.model.EcProduct
import com.torvera.android.torvera_tv.core.data.model.EcProductUrl
import com.torvera.android.torvera_tv.core.data.model.EpisodeSubscription
import com.torvera.android.torvera_tv.core.data.model.EpisodeSurvey
import com.torvera.android.torvera_tv.core.data.model.LiveEpisode
import com.torvera.android.torvera_tv.core.data.model.Me
import com.torvera.android.torvera_tv.core.data.model.Notice
import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.data.model.PushNotificationSettings
import com.torvera.android.torvera_tv.core.data.model.SpecialShopPanel
import com.torvera.android.torvera_tv.core.data.model.SpecialTalk
import com.torvera.android.torvera_tv.core.data.model.SpecialTalkMe
import com.torvera.android.torvera_tv.core.data.model.StampSet
import com.torvera.android.torvera_tv.core.data.model.Stamps
import com.torvera.android.torvera_tv.core.data.model.SubscriptionProduct
import com.torvera.android.torvera_tv.core.data.model.Teacher

import io.reactivex.Completable
import io.reactivex.Single

import java.util.UUID

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface QuavoLixService {
    /**
     * The provider token travels only as a request header, not in a body; the result is the same
     * DeviceIdentifierEntity type that join and twitterLogin return.
     */
    @POST("/api/v2/login/facebook")
    fun facebookLogin(@Header("X-Torvera-Tv-Provider-Access-Token") facebookAccessToken: String): Single<DeviceIdentifierEntity>

    /**
     * Sends a POST with no body, parameters or headers of its own, so any credentials must come
     * from headers added outside this interface.
     */
    @POST("/api/v2/login")
    fun login(): Single<LoginEntity>

    @FormUrlEncoded
    @POST("/api/v2/logout")
    fun logout(@Field("sns_endpoint_arn") endpointArn: String?): Completable

    /**
     * Completable and Single calls like this one complete only on a 2xx status; any other status
     * reaches the subscriber as an error.
     */
    @GET("/api/v2/me")
    @ParsedDataType(clazz = Me::class)
    fun me(): Single<Me>

    @FormUrlEncoded
    @POST("/api/v2/opinions")
    fun postOpinion(@Field("text") text: String): Completable

    /**
     * POST and DELETE on the same episode_subscription path add and remove the subscription; only
     * the POST returns the resulting entity.
     */
    @POST("/api/v2/episodes/{episode_id}/episode_subscription")
    fun postEpisodeSubscription(@Path("episode_id") id: Int): Single<EpisodeSubscriptionEntity>

    @DELETE("/api/v2/episodes/{episode_id}/episode_subscription")
    fun deleteEpisodeSubscription(@Path("episode_id") id: Int): Completable

    /**
     * eWidth is sent as geometry[user_profile][width]; the same width parameter appears on each
     * profile call, so each of them returns a UserProfileEntity.
     */
    @ParsedDataType(clazz = UserProfileEntity::class)
    @GET("/api/v2/user_profile")
    fun getProfile(
            @Query("geometry[user_profile][width]") eWidth: Int): Single<UserProfileEntity>

    /**
     * The name goes in the query string, not in a body, even though this is a PUT.
     */
    @ParsedDataType(clazz = UserProfileEntity::class)
    @PUT("/api/v2/user_profile")
    fun putProfileName(
            @Query("name") name: String,
            @Query("geometry[user_profile][width]") eWidth: Int): Single<UserProfileEntity>

    @ParsedDataType(clazz = UserProfileEntity::class)
    @Multipart
    @PUT("/api/v2/user_profile")
    fun putProfileNameAndIcon(
            @Part fileUri: MultipartBody.Part,
            @Query("name") name: String,
            @Query("geometry[user_profile][width]") eWidth: Int
    ): Single<UserProfileEntity>

    /**
     * The os value is fixed inside the path string, so this and getInitializeConfigAndroidTV reach
     * the same endpoint and differ only in that query value.
     */
    @ParsedDataType(clazz = InitializeConfigEntity::class)
    @GET("/api/v2/initialize_config?os=android")
    fun getInitializeConfig(): Single<InitializeConfigEntity>


    @ParsedDataType(clazz = InitializeConfigEntity::class)
    @GET("/api/v2/initialize_config?os=android_tv")
    fun getInitializeConfigAndroidTV(): Single<InitializeConfigEntity>

    @GET
    fun getArchiveComments(@Url url: String): Single<ArchiveCommentsEntity>

    /**
     * Uses the episode_details path with three operation_* query values that the caller must
     * supply, whereas getNewLiveEpisode targets live_episodes and fills those values in itself.
     */
    @ParsedDataType(clazz = LiveEpisodeDetailEntity::class)
    @GET("/api/v2/episode_details/{id}")
    fun getLiveEpisode(@Path("id") id: Int,
                       @Query("geometry[episode][width]") ewidth: Int,
                       @Query("geometry[teacher][width]") wwidth: Int,
                       @Query("operation_type") opType: String,
                       @Query("operation_name") opName: String,
                       @Query("operation_id") opId: String
    ): Single<LiveEpisodeDetailEntity>

    @ParsedDataType(clazz = EpisodeDetailEntity::class)
    @GET("/api/v2/episode_details/{id}")
    fun getEpisodeDetail(@Path("id") id: Int,
                         @Query("geometry[episode][width]") ewidth: Int,
                         @Query("geometry[teacher][width]") wwidth: Int,
                         @Query("geometry[recipe][width]") rwidth: Int,
                         @QueryMap additionalQuery: Map<String, String>
    ): Single<EpisodeDetailEntity>

    /**
     * Takes no parameters and carries no ParsedDataType annotation, unlike most other GET calls
     * here.
     */
    @GET("/api/v2/episode_digests")
    fun getEpisodeDigests(): Single<EpisodeDigestsEntitiy>

    /**
     * Kotlin evaluates the default arguments at each call, so a caller that omits opId sends a new
     * random UUID string every time, while opType and opName default to "query" and "GetEpisode".
     */
    @ParsedDataType(clazz = LiveEpisode::class)
    @GET("/api/v2/live_episodes/{id}")
    fun getNewLiveEpisode(
            @Path("id") id: Int,
            @Query("geometry[episode][width]") ewidth: Int,
            @Query("geometry[teacher][width]") wwidth: Int,
            @Query("operation_type") opType: String = "query",
            @Query("operation_name") opName: String = "GetEpisode",
            @Query("operation_id") opId: String = UUID.randomUUID().toString()
    ): Single<LiveEpisode>

    /**
     * Builds exactly the same request as getEpisodeDetail: the same path, the same three width
     * queries and the same extra query map.
     */
    @ParsedDataType(clazz = EpisodeDetailEntity::class)
    @GET("/api/v2/episode_details/{id}")
    fun getNewEpisodeDetail(
            @Path("id") id: Int,
            @Query("geometry[episode][width]") ewidth: Int,
            @Query("geometry[teacher][width]") wwidth: Int,
            @Query("geometry[recipe][width]") rwidth: Int,
            @QueryMap additionalQuery: Map<String, String>
    ): Single<EpisodeDetailEntity>

    /**
     * episodeIds is a single String, so a caller with several IDs joins them into one value before
     * the call; the response is decoded directly into a list of models.
     */
    @GET("/api/v2/episode_subscriptions")
    fun getEpisodeSubscription(
            @Query("episode_ids") episodeIds: String,
            @QueryMap additionalQuery: Map<String, String>
    ): Single<List<EpisodeSubscription>>

    /**
     * Unlike most model-returning calls here, this one carries no ParsedDataType annotation.
     */
    @GET("/api/v2/episode_surveys/{episode_id}")
    fun getEpisodeSurvey(
        @Path("episode_id") episodeId: Int
    ): Single<EpisodeSurvey>

    /**
     * Sends seven width values, one for each kind of image on the panels; both ewidth and ewidth2
     * are independent arguments, so the caller passes each explicitly.
     */
    @GET("api/v2/top_panels")
    @ParsedDataType(clazz = TopPanelsEntity::class)
    fun getTopPanels(@Query("geometry[on_air_episode][width]") ewidth: Int,
                     @Query("geometry[on_air_banner][width]") bwidth: Int,
                     @Query("geometry[banner][width]") bannerWidth: Int,
                     @Query("geometry[upcoming_episode][width]") upcomingWidth: Int,
                     @Query("geometry[archived_episode][width]") archivedWidth: Int,
                     @Query("geometry[episode][width]") ewidth2: Int,
                     @Query("geometry[teacher][width]") twidth: Int): Single<TopPanelsEntity>

    /**
     * Same path and query as getTopPanels; only the declared result type differs, so the JSON is
     * read into the smart TV entity instead.
     */
    @GET("api/v2/top_panels")
    @ParsedDataType(clazz = TopPanelsSmartTvEntity::class)
    fun getTopPanelsSmartTv(@Query("geometry[on_air_episode][width]") ewidth: Int,
                     @Query("geometry[on_air_banner][width]") bwidth: Int,
                     @Query("geometry[banner][width]") bannerWidth: Int,
                     @Query("geometry[upcoming_episode][width]") upcomingWidth: Int,
                     @Query("geometry[archived_episode][width]") archivedWidth: Int,
                     @Query("geometry[episode][width]") ewidth2: Int,
                     @Query("geometry[teacher][width]") twidth: Int): Single<TopPanelsSmartTvEntity>

    @GET("/api/v2/ec_product_rules/{ec_product_rule_id}/url")
    suspend fun getEcProductUrl(@Path("ec_product_rule_id") id: Int): EcProductUrl

    @GET
    fun getEcProductUrl(@Url url: String): Single<EcProductUrl>

    @GET("/api/v2/episodes/{episode_id}/ec_products/url")
    fun getEpisodeEcProductUrl(@Path("episode_id") id: Int): Single<EcProductUrl>

    /**
     * The ParsedDataType annotation names EcProduct, the element type, while the method returns a
     * list of it.
     */
    @GET("/api/v2/episodes/{episode_id}/ec_products")
    @ParsedDataType(clazz = EcProduct::class)
    fun getEcProducts(@Path("episode_id") id: Int,
                      @Query("geometry[ec_product][width]") ewidth: Int): Single<List<EcProduct>>

    @GET("/api/v2/ec_receipts")
    @ParsedDataType(clazz = EcReceiptEntity::class)
    suspend fun getEcReceipts(@Query("page") page: Int,
                      @Query("per_page") per: Int,
                      @Query("geometry[ec_product][width]") ewidth: Int): Response<List<EcReceiptEntity>>

    /**
     * Fetches the list in one request with no page parameters; the paged version below returns a
     * Response instead of the bare list.
     */
    @GET("/api/v2/subscribing_episodes")
    @ParsedDataType(clazz = SubscribingEpisodesEntity::class)
    suspend fun getSubscribingEpisodes(
            @Query("status") status: String,
            @Query("geometry[episode][width]") episodeWidth: Int,
            @Query("geometry[teacher][width]") teacherWidth: Int
    ): List<SubscribingEpisodesEntity>

    /**
     * page and perPage select a slice of the same subscribing_episodes list, and the caller reads
     * the Response for status and headers.
     */
    @GET("/api/v2/subscribing_episodes")
    @ParsedDataType(clazz = SubscribingEpisodesEntity::class)
    suspend fun getSubscribingEpisodesPaged(
            @Query("status") status: String,
            @Query("page") page: Int,
            @Query("per_page") perPage: Int,
            @Query("geometry[episode][width]") episodeWidth: Int,
            @Query("geometry[teacher][width]") teacherWidth: Int
    ): Response<List<SubscribingEpisodesEntity>>

    /**
     * Overload for a ready URL, for example of a later page; it carries no ParsedDataType
     * annotation and sends none of the geometry parameters unless the URL already contains them.
     */
    @GET
    suspend fun getSubscribingEpisodesPaged(@Url url: String): Response<List<SubscribingEpisodesEntity>>

    @GET("/api/v2/special_shop_panels")
    @ParsedDataType(clazz = SpecialShopPanel::class)
    fun getSpecialShopPanels(@Query("geometry[ec_product][width]") ewidth: Int,
                             @Query("geometry[teacher][width]") twidth: Int,
                             @Query("geometry[program_logo][width]") pwidth: Int): Single<List<SpecialShopPanel>>

    /**
     * Uses a POST with no body and yields the same DeviceIdentifierEntity as the provider logins.
     */
    @POST("/api/v2/join")
    fun join(): Single<DeviceIdentifierEntity>

    @GET("/api/v2/teachers/{id}")
    suspend fun getTeacher(@Path("id") id: Int,
                           @Query("geometry[teacher][width]") twidth: Int): Teacher

    @POST("/api/v2/live_episodes/{id}/entry")
    fun liveEntry(@Path("id") id: Int): Completable

    /**
     * Returns a Retrofit Call, so nothing is sent until the caller runs execute or enqueue, and a
     * Call can run only once unless it is cloned.
     */
    @ParsedDataType(clazz = TeachersEpisodeEntity::class)
    @GET("/api/v2/teachers/{teacher_id}/episodes")
    fun getTeacherEpisodesPaged(@Path("teacher_id") id: Int,
                                @Query("page") page: Int,
                                @Query("per_page") per: Int,
                                @Query("geometry[episode][width]") ewidth: Int,
                                @Query("geometry[teacher][width]") twidth: Int): Call<List<TeachersEpisodeEntity>>

    /**
     * Ready-URL overload of the paged teacher episode list; it also returns an unexecuted Call.
     */
    @GET
    fun getTeacherEpisodesPaged(@Url url: String): Call<List<TeachersEpisodeEntity>>

    @ParsedDataType(clazz = EpisodesEntity::class)
    @GET("/api/v2/episodes")
    suspend fun getEpisodes(@Query("status") status: String,
                            @Query("page") page: Int,
                            @Query("per_page") per: Int,
                            @Query("geometry[episode][width]") episodeWidth: Int,
                            @Query("geometry[teacher][width]") teacherWidth: Int): Response<List<EpisodesEntity>>

    @GET
    suspend fun getEpisodes(@Url url: String): Response<List<EpisodesEntity>>

    /**
     * isGold is sent as the text "true" or "false" in the gold query parameter.
     */
    @ParsedDataType(clazz = Program::class)
    @GET("/api/v2/programs")
    suspend fun getPrograms(@Query("gold") isGold: Boolean,
                            @Query("page") page: Int,
                            @Query("per_page") per: Int,
                            @Query("geometry[teacher][width]") teacherWidth: Int): Response<List<Program>>

    @GET
    suspend fun getPrograms(@Url url: String): Response<List<Program>>

    /**
     * additionalQuery defaults to an empty map, so callers that pass no extra filters send only
     * the listed parameters.
     */
    @ParsedDataType(clazz = EpisodesEntity::class)
    @GET("/api/v2/programs/{id}/episodes")
    suspend fun getDortaZa(@Path("id") programId: Int,
                                   @Query("status") status: String,
                                   @Query("page") page: Int,
                                   @Query("per_page") per: Int,
                                   @Query("geometry[episode][width]") episodeWidth: Int,
                                   @Query("geometry[teacher][width]") teacherWidth: Int,
                                   @QueryMap additionalQuery: Map<String, String> = emptyMap()): Response<List<EpisodesEntity>>

    /**
     * Single wrapping Response emits the response for any HTTP status instead of an error, and
     * this version has no default for additionalQuery, so the caller always passes a map.
     */
    @ParsedDataType(clazz = EpisodesEntity::class)
    @GET("/api/v2/programs/{id}/episodes")
    fun getDortaZaSingle(@Path("id") programId: Int,
                                   @Query("status") status: String,
                                   @Query("page") page: Int,
                                   @Query("per_page") per: Int,
                                   @Query("geometry[episode][width]") episodeWidth: Int,
                                   @Query("geometry[teacher][width]") teacherWidth: Int,
                                   @QueryMap additionalQuery: Map<String, String>): Single<Response<List<EpisodesEntity>>>

    /**
     * Ready-URL overload for the program episode list, with none of the program id, status or
     * width parameters added.
     */
    @GET
    suspend fun getDortaZa(@Url url: String): Response<List<EpisodesEntity>>

    @POST("/api/v2/refund_requests")
    fun refundRequests(): Completable

    /**
     * The PostStampBody object is written into the request body by the registered converter; the
     * call completes without a result.
     */
    @POST("/api/v2/episodes/{episode_id}/gm_stamp_messages")
    fun postStamp(
        @Path("episode_id") episodeId: Int,
        @Body body: PostStampBody
    ): Completable

    @ParsedDataType(clazz = StampSet::class)
    @GET("/api/v2/stamp_sets")
    fun getStampSets(
        @Query("episode_id") episodeId: Int
    ): Single<List<StampSet>>

    /**
     * isThumbnailImage is an Int, so the flag goes into the query string as a number rather than
     * as a boolean.
     */
    @ParsedDataType(clazz = Stamps::class)
    @GET("/api/v2/stamp_sets/{stamp_set_id}/stamps")
    fun getStamps(
        @Path("stamp_set_id") stampSetId: Int,
        @Query("stamp_thumbnail_image") isThumbnailImage: Int
    ): Single<List<Stamps>>

    /**
     * slug is placed into the path and the serial code is sent as a form field.
     */
    @FormUrlEncoded
    @POST("/api/v2/campaigns/{slug}/register")
    fun registerCampaign(@Path("slug") slug: String, @Field("serial_code") code: String): Single<Campaign>

    @GET("/api/v2/notices")
    fun getNoticeList(@Query("page") page: Int, @Query("per_page") perPage: Int): Call<List<Notice>>

    @GET
    fun getNoticeList(@Url url: String): Call<List<Notice>>

    /**
     * The amount and currency code are sent as strings in the form, so the caller formats
     * amountMicros itself.
     */
    @FormUrlEncoded
    @POST("/api/v2/google_play/consumable_payments")
    fun consumablePayments(@Field("sku") sku: String,
                           @Field("price_amount_micros") amountMicros: String,
                           @Field("price_currency_code") currencyCode: String): Single<OrderCodeEntity>

    @FormUrlEncoded
    @POST("/api/v2/google_play/order_codes")
    fun getOrderCodes(@Field("sku") sku: String?): Single<OrderCodeEntity>

    @GET("/api/v2/special_talks/{id}/me")
    @ParsedDataType(clazz = SpecialTalkMe::class)
    fun getSpecialTalkMe(@Path("id") id: Int): Single<SpecialTalkMe>

    /**
     * GET, POST and DELETE on special_talks/{id}/me read, submit and withdraw the user's entry;
     * POST sends an ApplySpecialTalkBody and returns the updated SpecialTalkMe.
     */
    @POST("/api/v2/special_talks/{id}/me")
    fun postSpecialTalkMe(@Path("id") id: Int,
                          @Body body: ApplySpecialTalkBody): Single<SpecialTalkMe>

    @DELETE("/api/v2/special_talks/{id}/me")
    fun deleteSpecialTalkMe(@Path("id") id: Int): Completable

    @GET("/api/v2/episodes/{id}/special_talk")
    @ParsedDataType(clazz = SpecialTalk::class)
    fun getLiveSpecialTalk(@Path("id") id: Int): Single<SpecialTalk>

    @GET("/api/v2/push_notification_setting")
    suspend fun getPushNotificationSetting(): PushNotificationSettings

    /**
     * Both booleans are sent as form fields with the text "true" or "false".
     */
    @FormUrlEncoded
    @PUT("/api/v2/push_notification_setting")
    suspend fun putPushNotificationSetting(
        @Field("contents_delivery") contentsDelivery: Boolean,
        @Field("contents_recommendation") contentsRecommendation: Boolean
    ): PushNotificationSettings

    @ParsedDataType(clazz = ChallengePanels::class)
    @GET("/api/v2/challenge/panels")
    fun getChallengePanels(): Single<ChallengePanels>

    /**
     * The suspend form of postPushNotificationToken below: both send the same form to the same
     * path and differ only in how they return the result.
     */
    @FormUrlEncoded
    @POST("/api/v2/push_notification_tokens")
    suspend fun suspendPostPushNotificationToken(
            @Field("device_token") token: String,
            @Field("sns_endpoint_arn") endpointArn: String
    ): PushNotificationEntity

    /**
     * Rx form of the token registration; here endpointArn cannot be null, whereas logout accepts a
     * null one.
     */
    @FormUrlEncoded
    @POST("/api/v2/push_notification_tokens")
    fun postPushNotificationToken(
            @Field("device_token") token: String,
            @Field("sns_endpoint_arn") endpointArn: String
    ): Single<PushNotificationEntity>

  /**
   * Takes three widths, one each for archived episode, banner and teacher images.
   */
  @ParsedDataType(clazz = ArchivePanelsEntity::class)
  @GET("/api/v2/archive_panels")
  fun getArchivePanels(@Query("geometry[archived_episode][width]") ewidth: Int,
                       @Query("geometry[banner][width]") bwidth: Int,
                       @Query("geometry[teacher][width]") twidth: Int): Single<ArchivePanelsEntity>

  /**
   * Ready-URL overload of the paged getEcReceipts, with no page or width parameters added.
   */
  @GET
  suspend fun getEcReceipts(@Url url: String): Response<List<EcReceiptEntity>>

  /**
   * status=archived is fixed inside the path string, so callers cannot request any other status
   * through this call.
   */
  @ParsedDataType(clazz = CampaignEpisode::class)
  @GET("/api/v2/delivery_campaigns/{campaign_id}/episodes?status=archived")
  fun getCampaignEpisodes(@Path("campaign_id") id: Int,
                          @Query("geometry[episode][width]") ewidth: Int,
                          @Query("geometry[teacher][width]") twidth: Int
  ): Single<List<CampaignEpisode>>

  /**
   * Takes no parameters and decodes the body directly into a list of SubscriptionProduct.
   */
  @GET("/api/v2/google_play/products")
  fun getSubscriptionProducts(): Single<List<SubscriptionProduct>>

  /**
   * Each list becomes one repeated form field per element, in list order, so the two lists must
   * have the same length and matching order for each receipt JSON to pair with its signature; two
   * receipts give two receipts[][receipt_json] fields and two receipts[][signature] fields.
   */
  @FormUrlEncoded
  @POST("/api/v2/google_play/snapshots")
  fun snapshots(@Field("receipts[][receipt_json]") receiptsReceiptJson: MutableList<String>,
                @Field("receipts[][signature]") receiptsSignature: MutableList<String>): Completable

  /**
   * All three values go as form fields, and the call completes without a body on a 2xx status.
   */
  @FormUrlEncoded
  @POST("/api/v2/google_play/subscriptions")
  fun subscriptions(@Field("order_code") orderCode: String,
                    @Field("receipt") receipt: String,
                    @Field("signature") signature: String): Completable

  // financier

  @ParsedDataType(clazz = SubscriptionSynchronizationsEntity::class)
  @POST("/api/v2/financier_subscription_synchronization")
  fun subscriptionSynchronization(): Single<SubscriptionSynchronizationsEntity>

  // Session

  @POST("/api/v2/login/twitter")
  fun twitterLogin(@Header("X-Torvera-Tv-Provider-Access-Token") authToken: String,
                   @Header("X-Torvera-Tv-Provider-Access-Token-Secret") authTokenSecret: String): Single<DeviceIdentifierEntity>

}
