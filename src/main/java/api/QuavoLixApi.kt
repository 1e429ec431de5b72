/*
 * Declares the Retrofit interface for the app's v2 backend. Each method maps one HTTP call;
 * Retrofit builds the request from the path, any fixed fields query and the parameter annotations,
 * and a registered converter decodes the reply into the declared type. Paged lists take two steps:
 * a first call with page and per_page returns Response<List<...>>, which keeps status and headers
 * visible, and later pages come from the matching @Url method given a full link. Suspend methods
 * with a plain return type throw HttpException on a non-2xx status, while those returning Response
 * return normally and leave the status check to the caller. Only getMeCall is not a suspend
 * function.
 */
package api

import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import com.torvera.android.torvera_tv.core.data.api.entities.ArchiveCommentsEntity
import com.torvera.android.torvera_tv.core.data.api.entities.ArchivePanelsEntity
import com.torvera.android.torvera_tv.core.data.api.entities.CustomTokenEntity
import com.torvera.android.torvera_tv.core.data.api.entities.EcReceiptDetailEntity
import com.torvera.android.torvera_tv.core.data.api.entities.EcReceiptEntity
import com.torvera.android.torvera_tv.core.data.api.entities.EpisodesEntity
import com.torvera.android.torvera_tv.core.data.api.entities.InitializeConfigEntity
import com.torvera.android.torvera_tv.core.data.api.entities.LoginEntity
import com.torvera.android.torvera_tv.core.data.api.entities.OrderCodeEntity
import com.torvera.android.torvera_tv.core.data.api.entities.PostStampBody
import com.torvera.android.torvera_tv.core.data.api.entities.PushNotificationEntity
import com.torvera.android.torvera_tv.core.data.api.entities.SubscriptionSynchronizationsEntity
import com.torvera.android.torvera_tv.core.data.api.entities.TeachersEpisodeEntity
import com.torvera.android.torvera_tv.core.data.api.entities.TopPanelsEntity
import com.torvera.android.torvera_tv.core.data.api.entities.UserProfileEntity
import com.torvera.android.torvera_tv.core.data.model.Address
import com.torvera.android.torvera_tv.core.data.model.AppLoginUrl
import com.torvera.android.torvera_tv.core.data.model.Campaign
import com.torvera.android.torvera_tv.core.data.model.Cart
import com.torvera.android.torvera_tv.core.data.model.CartDetail
import com.torvera.android.torvera_tv.core.data.model.TorveraLoginUrl
import com.torvera.android.torvera_tv.core.data.model.EcOrderEntity
import com.torvera.android.torvera_tv.core.data.model.EcProductRuleList
import com.torvera.android.torvera_tv.core.data.model.EcProductUrl
import com.torvera.android.torvera_tv.core.data.model.EpisodeRecipes
import com.torvera.android.torvera_tv.core.data.model.EpisodeSurvey
import com.torvera.android.torvera_tv.core.data.model.LiveEpisode
import com.torvera.android.torvera_tv.core.data.model.Me
import com.torvera.android.torvera_tv.core.data.model.Notice
import com.torvera.android.torvera_tv.core.data.model.PushNotificationSettings
import com.torvera.android.torvera_tv.core.data.model.SpecialShopPanel
import com.torvera.android.torvera_tv.core.data.model.StampSet
import com.torvera.android.torvera_tv.core.data.model.Stamps
import com.torvera.android.torvera_tv.core.data.model.SubscriptionProduct
import com.torvera.android.torvera_tv.core.data.model.Teacher

interface QuavoLixApi {
    /**
     * The whole query string is fixed in the path, so os=android and the fields list are always
     * sent and no parameter can change them.
     */
    @GET("/api/v2/initialize_config?os=android&fields=__default__,terms_of_service")
    suspend fun getInitializeConfig(): InitializeConfigEntity

    /**
     * Asks for the same fields as getMeCall, so a change to one path string must be made to both,
     * or the two calls return different data.
     */
    @GET("/api/v2/me?fields=__default__,gold_subscriber,contactable,social_profiles")
    suspend fun getMe(): Me

    /**
     * This is the same request as getMe, but without suspend, so it can be called outside a
     * coroutine. Retrofit must be able to adapt the call to Single, or invoking this method fails.
     */
    @GET("/api/v2/me?fields=__default__,gold_subscriber,contactable,social_profiles")
    fun getMeCall(): Single<Me>

    @GET("/api/v2/user_profile?fields=name,icon_image_url,user[__default__,gold_subscriber,platinum_subscriber]")
    suspend fun getUserProfile(
        @Query("geometry[user_profile][width]") thumbnailWidth: Int
    ): UserProfileEntity

    @PATCH("/api/v2/user_profile?fields=name,icon_image_url,user[__default__,gold_subscriber,platinum_subscriber]")
    suspend fun updateUserProfile(
        @Query("name") name: String,
        @Query("geometry[user_profile][width]") thumbnailWidth: Int
    ): UserProfileEntity

    @Multipart
    @PATCH("/api/v2/user_profile?fields=name,icon_image_url,user[__default__,gold_subscriber,platinum_subscriber]")
    suspend fun updateUserProfileImage(
        @Part filePart: MultipartBody.Part,
        @Query("name") name: String,
        @Query("geometry[user_profile][width]") thumbnailWidth: Int
    ): UserProfileEntity

    /**
     * When snsEndpointArn is null, Retrofit leaves that field out of the form body. Because the
     * return type is Response<Unit>, a non-2xx logout does not throw; callers must check
     * isSuccessful or code() themselves.
     */
    @FormUrlEncoded
    @POST("/api/v2/logout")
    suspend fun logout(
        @Field("sns_endpoint_arn") snsEndpointArn: String?
    ): Response<Unit>

    /**
     * There are no parameters, so Retrofit sends this POST with an empty body.
     */
    @POST("/api/v2/login")
    suspend fun login(): LoginEntity

    /**
     * The provider token travels in a request header, not in the body, and the reply is decoded
     * into CustomTokenEntity.
     */
    @POST("/api/v2/firebase_login/facebook")
    suspend fun loginWithFacebook(@Header("X-NATSLIVE-PROVIDER-ACCESS-TOKEN") authToken: String): CustomTokenEntity

    /**
     * Differs from loginWithFacebook only in the provider segment of the path.
     */
    @POST("/api/v2/firebase_login/twitter")
    suspend fun loginWithTwitter(@Header("X-NATSLIVE-PROVIDER-ACCESS-TOKEN") authToken: String): CustomTokenEntity

    /**
     * Two widths size the episode and teacher images, and the three operation_* strings pass
     * through unchanged as query values. All five are appended after the long fixed fields list.
     */
    @GET("/api/v2/live_episodes/{id}?fields=__default__,episode[__default__,social_share_text,user_count,recipes[__default__,ingredients,steps],live_streamings[__default__,variants],survey_available,teachers,program[__default__,teachers]]")
    suspend fun getLiveEpisode(
        @Path("id") episodeId: Int,
        @Query("geometry[episode][width]") thumbnailEpisodeWidth: Int,
        @Query("geometry[teacher][width]") thumbnailTeacherWidth: Int,
        @Query("operation_type") operationType: String,
        @Query("operation_name") operationName: String,
        @Query("operation_id") operationId: String
    ): LiveEpisode

    @GET
    suspend fun getTeachersEpisodesByNextLink(@Url nextLink: String): Response<List<TeachersEpisodeEntity>>

    /**
     * Fetches the first page of one teacher's episodes. The Response wrapper keeps headers and
     * status; later pages come through getTeachersEpisodesByNextLink.
     */
    @GET("/api/v2/teachers/{teacher_id}/episodes?fields=__default__,started_at,ended_at,teachers,program[__default__,teachers],promotional_text")
    suspend fun getTeacherEpisodes(
        @Path("teacher_id") teacherId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("geometry[episode][width]") episodeImageWidth: Int,
        @Query("geometry[teacher][width]") teacherImageWidth: Int
    ): Response<List<TeachersEpisodeEntity>>

    @GET
    suspend fun getEpisodesByUrl(@Url nextLink: String): Response<List<EpisodesEntity>>

    /**
     * Sends status, page and per_page as-is: for example, page=2 and per_page=20 become
     * &status=...&page=2&per_page=20 after the fixed fields list, followed by the two widths.
     */
    @GET("/api/v2/episodes?fields=__default__,teachers,program[__default__,teachers],promotional_text")
    suspend fun getEpisodes(
        @Query("status") status: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("geometry[episode][width]") episodeImageWidth: Int,
        @Query("geometry[teacher][width]") teacherImageWidth: Int
    ): Response<List<EpisodesEntity>>

    /**
     * Takes the full link for a later page, and the reply has the same
     * Response<List<EpisodesEntity>> type as getEpisodes and getDortaZa.
     */
    @GET
    suspend fun getEpisodesByNextLink(@Url nextLink: String): Response<List<EpisodesEntity>>

    /**
     * Fetches the episodes of one program. Each entry in options becomes one extra key=value pair
     * after the named parameters, and an empty map adds nothing.
     */
    @GET("/api/v2/programs/{id}/episodes?fields=__default__,teachers,program[__default__,teachers],promotional_text")
    suspend fun getDortaZa(
        @Path("id") programId: Int,
        @Query("status") status: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("geometry[episode][width]") episodeImageWidth: Int,
        @Query("geometry[teacher][width]") teacherImageWidth: Int,
        @QueryMap options: Map<String, String>
    ): Response<List<EpisodesEntity>>

    /**
     * This POST has no body, and with a Unit return a non-2xx status can only be seen as an
     * HttpException.
     */
    @POST("/api/v2/episodes/{episode_id}/episode_subscription")
    suspend fun createEpisodeSubscription(@Path("episode_id") episodeId: Int)

    /**
     * The sku value goes in the form body as sku=<value>, and the reply is decoded into
     * OrderCodeEntity.
     */
    @FormUrlEncoded
    @POST("/api/v2/google_play/order_codes")
    suspend fun createGooglePlayOrderCode(@Field("sku") sku: String): OrderCodeEntity

    /**
     * All three values are form fields, and Retrofit form-encodes each one, so receipt and
     * signature may contain any characters.
     */
    @FormUrlEncoded
    @POST("/api/v2/google_play/subscriptions")
    suspend fun postGooglePlaySubscription(
        @Field("order_code") orderCode: String,
        @Field("receipt") receipt: String,
        @Field("signature") signature: String
    )

    /**
     * Archive comments are fetched only through a supplied link, with no fixed path or parameters.
     */
    @GET
    suspend fun getArchiveCommentsByUrl(@Url url: String): ArchiveCommentsEntity

    /**
     * The slug fills a path segment and is percent-encoded, so a slash in it cannot add a segment.
     * The serial code is sent as a form field.
     */
    @POST("/api/v2/campaigns/{slug}/register")
    @FormUrlEncoded
    suspend fun registerCampaign(
        @Path("slug") slug: String,
        @Field("serial_code") serialCode: String
    ): Campaign

    /**
     * Posts free text as a single form field; because the return type is Unit, a non-2xx status
     * throws.
     */
    @FormUrlEncoded
    @POST("/api/v2/opinions")
    suspend fun postOpinion(@Field("text") text: String)

    /**
     * The reply is decoded straight into List<SubscriptionProduct>, and no paging parameters are
     * sent.
     */
    @GET("/api/v2/google_play/products")
    suspend fun getGooglePlayProducts(): List<SubscriptionProduct>

    /**
     * Fetches the first page of notices; later pages go through getNoticesByUrl with a full link.
     */
    @GET("/api/v2/notices")
    suspend fun getNotices(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<List<Notice>>

    @GET
    suspend fun getNoticesByUrl(@Url nextLink: String): Response<List<Notice>>

    /**
     * payment_method is a form field. The Response<Unit> return means a non-2xx status comes back
     * as a value, not an exception.
     */
    @POST("/api/v2/carts/{cart_id}/ec_payment")
    @FormUrlEncoded
    suspend fun payCart(
        @Path("cart_id") cartId: Int,
        @Field("payment_method") paymentMethod: String
    ): Response<Unit>

    /**
     * Fetches the first page of receipts, each with its order and product, and the ec_product
     * width sizes the product images. Later pages come through getEcReceiptsByUrl.
     */
    @GET("/api/v2/ec_receipts?fields=__default__,ec_order[__default__,ec_product],payment_url")
    suspend fun getEcReceipts(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("geometry[ec_product][width]") ecProductImageWidth: Int
    ): Response<List<EcReceiptEntity>>

    @GET
    suspend fun getEcReceiptsByUrl(@Url nextLink: String): Response<List<EcReceiptEntity>>

    /**
     * Uses the same path as createEpisodeSubscription but returns Response<Unit>, so a non-2xx
     * status does not throw here, while it does there.
     */
    @DELETE("/api/v2/episodes/{episode_id}/episode_subscription")
    suspend fun deleteEpisodeSubscription(@Path("episode_id") episodeId: Int): Response<Unit>

    /**
     * Requests cart orders with product rule, price, postage and product details nested.
     * getCartDetail asks for the same tree under cart, and keeping the two fields lists alike
     * keeps Cart and CartDetail in the same shape.
     */
    @GET("/api/v2/cart?fields=__default__,ec_orders[__default__,ec_product_rule[__default__,price,postage,raw_postage,maximum_quantity,ec_product[__default__,description,gm_benefits_description,ec_product_images],enable_continuous_gold_subscriber_discount],ec_product[__default__,description,gm_benefits_description,ec_product_images]]")
    suspend fun getCart(): Cart

    @GET("/api/v2/cart_detail?fields=__default__,cart[__default__,ec_orders[__default__,ec_product_rule[__default__,price,postage,raw_postage,maximum_quantity,ec_product[__default__,description,gm_benefits_description,ec_product_images],enable_continuous_gold_subscriber_discount],ec_product[__default__,description,gm_benefits_description,ec_product_images]]]")
    suspend fun getCartDetail(): CartDetail

    /**
     * Selects the order to remove by its product rule id rather than an order id. Response<Unit>
     * leaves the status check to the caller.
     */
    @DELETE("/api/v2/cart/ec_product_rules/{ec_product_rule_id}/ec_order")
    suspend fun deleteCartOrder(@Path("ec_product_rule_id") ecProductRuleId: Int): Response<Unit>

    /**
     * quantityChange is sent via toString(), so a negative value goes out as a signed number such
     * as -1. The reply is decoded into EcOrderEntity, with the same nested fields as cart orders.
     */
    @FormUrlEncoded
    @PATCH("/api/v2/cart/ec_product_rules/{ec_product_rule_id}/ec_order?fields=__default__,ec_product_rule[__default__,price,postage,raw_postage,maximum_quantity,ec_product[__default__,description,gm_benefits_description,ec_product_images],enable_continuous_gold_subscriber_discount],ec_product[__default__,description,gm_benefits_description,ec_product_images]")
    suspend fun updateCartOrderQuantity(
        @Path("ec_product_rule_id") ecProductRuleId: Int,
        @Field("quantity_change") quantityChange: Int
    ): EcOrderEntity

    /**
     * Both flags are sent as the form values true or false. Both parameters are required, so a
     * caller changing one must pass the current value of the other.
     */
    @PATCH("/api/v2/push_notification_setting")
    @FormUrlEncoded
    suspend fun updatePushNotificationSettings(
        @Field("contents_delivery") contentsDelivery: Boolean,
        @Field("contents_recommendation") contentsRecommendation: Boolean
    ): PushNotificationSettings

    @GET("/api/v2/push_notification_setting")
    suspend fun getPushNotificationSettings(): PushNotificationSettings

    /**
     * Looks up a URL for one product rule, whose id fills the path segment.
     */
    @GET("/api/v2/ec_product_rules/{ec_product_rule_id}/url")
    suspend fun getEcProductUrl(@Path("ec_product_rule_id") ecProductRuleId: Int): EcProductUrl

    /**
     * When snsEndpointArn is null, the form omits that field and only device_token is sent.
     */
    @POST("/api/v2/push_notification_tokens")
    @FormUrlEncoded
    suspend fun registerPushNotificationToken(
        @Field("device_token") deviceToken: String,
        @Field("sns_endpoint_arn") snsEndpointArn: String?
    ): PushNotificationEntity

    // Episode の商品を取得する
    @GET("/api/v2/episodes/{episode_id}/ec_product_rules?fields=__default__,ec_product_rules[__default__,price,postage,raw_postage,maximum_quantity,ec_product[__default__,description,gm_benefits_description,ec_product_images],enable_continuous_gold_subscriber_discount],cart[__default__,ec_orders[__default__,ec_product_rule[__default__,price,postage,raw_postage,maximum_quantity,ec_product[__default__,description,gm_benefits_description,ec_product_images],enable_continuous_gold_subscriber_discount],ec_product[__default__,description,gm_benefits_description,ec_product_images]]]")
    suspend fun getEcProductRuleList(
        @Path("episode_id") episodeId: Int,
        @Query("geometry[ec_product][width]") productImageWidth: Int
    ): EcProductRuleList

    @POST("/api/v2/episodes/{episode_id}/gm_stamp_messages")
    suspend fun postGmStampMessage(
        @Path("episode_id") episodeId: Int,
        @Body body: PostStampBody
    )

    /**
     * Fetches a single receipt by id, together with its orders, their products and payment_url.
     */
    @GET("/api/v2/ec_receipts/{id}?fields=__default__,ec_orders[__default__,ec_product],payment_url")
    suspend fun getEcReceipt(
        @Path("id") id: Int
    ): EcReceiptDetailEntity

    /**
     * Here episode_id is a query parameter, not a path segment.
     */
    @GET("/api/v2/stamp_sets?fields=__default__,icon_image_url")
    suspend fun getStampSets(@Query("episode_id") episodeId: Int): List<StampSet>

    /**
     * thumbnailSize is sent as stamp_thumbnail_image, not as a geometry[...][width] key like the
     * other image sizes.
     */
    @GET("/api/v2/stamp_sets/{stamp_set_id}/stamps?fields=__default__,text,stamps[__default__,thumbnail_image_url,image_url]")
    suspend fun getStamps(
        @Path("stamp_set_id") stampSetId: Int,
        @Query("stamp_thumbnail_image") thumbnailSize: Int
    ): List<Stamps>

    /**
     * No fields query is sent here, unlike most calls in this interface; only the teacher image
     * width is added.
     */
    @GET("/api/v2/teachers/{id}")
    suspend fun getTeacher(
        @Path("id") id: Int,
        @Query("geometry[teacher][width]") teacherImageWidth: Int
    ): Teacher

    /**
     * Three separate widths size the product, teacher and program logo images.
     */
    @GET("/api/v2/special_shop_panels?fields=__default__,episode_id,teacher_name,teacher_image_url,program_logo_image_url")
    suspend fun getSpecialShopPanels(
        @Query("geometry[ec_product][width]") productImageWidth: Int,
        @Query("geometry[teacher][width]") teacherImageWidth: Int,
        @Query("geometry[program_logo][width]") logoImageWidth: Int
    ): List<SpecialShopPanel>

    /**
     * Asks for nested fields for every archive panel kind, and the three widths apply to archived
     * episodes, banners and teachers.
     */
    @GET("/api/v2/archive_panels?fields=panels[__default__,banner_carousel[banners[__default__,image_url]],episode_digests,ended_episodes[__default__,visibility_type,program[__default__,teachers],teachers,promotional_text],free_archived_episodes[episodes[__default__,visibility_type,program[__default__,teachers],teachers,promotional_text]],gold_archived_programs[programs[__default__,teachers]]]")
    suspend fun getArchivePanels(
        @Query("geometry[archived_episode][width]") episodeImageWidth: Int,
        @Query("geometry[banner][width]") bannerWidth: Int,
        @Query("geometry[teacher][width]") thumbnailTeacherWidth: Int
    ): ArchivePanelsEntity

    /**
     * This path has no leading slash, so it resolves against the base URL's path, while the
     * /api/... paths elsewhere resolve from the host root; with a base path other than /, the two
     * land in different places. dordeRa fills geometry[archived_episode][width].
     */
    @GET("api/v2/top_panels?fields=panels[__default__,on_air_episode[__default__,program[__default__,teachers],teachers,visibility_type,promotional_text],banner_carousel[banners[__default__,image_url]],on_air_banner[__default__,program[__default__,teachers],teachers,visibility_type,promotional_text],upcoming_episode[__default__,program[__default__,teachers],teachers,visibility_type,promotional_text],planning_episode[__default__,program[__default__,teachers],teachers,visibility_type,promotional_text]]")
    suspend fun getTopPanels(
        @Query("geometry[on_air_episode][width]") onAirEpisodeWidth: Int,
        @Query("geometry[on_air_banner][width]") onAirBannerWidth: Int,
        @Query("geometry[banner][width]") bannerWidth: Int,
        @Query("geometry[upcoming_episode][width]") upcomingEpisodeWidth: Int,
        @Query("geometry[archived_episode][width]") dordeRa: Int,
        @Query("geometry[episode][width]") thumbnailEpisodeWidth: Int,
        @Query("geometry[teacher][width]") thumbnailTeacherWidth: Int
    ): TopPanelsEntity

    /**
     * This POST has no body or fields; only the episode id in the path is sent.
     */
    @POST("/api/v2/live_episodes/{id}/entry")
    suspend fun enterLiveEpisode(@Path("id") episodeId: Int)

    /**
     * Recipes and recipe cards come back in one reply, and the two widths size the recipe
     * thumbnails and the card samples.
     */
    @GET("/api/v2/episodes/{episode_id}/episode_recipes?fields=__default__,recipes[__default__,ingredients,steps],recipe_cards[__default__,price,postage,raw_postage,maximum_quantity,ec_product[__default__,description,gm_benefits_description,ec_product_images],enable_continuous_gold_subscriber_discount]")
    suspend fun getEpisodeRecipes(
        @Path("episode_id") episodeId: Int,
        @Query("geometry[recipe][width]") thumbnailRecipeWidth: Int,
        @Query("geometry[recipe_card_sample][width]") recipeCardSampleWidth: Int
    ): EpisodeRecipes

    /**
     * postal_code goes in the query string, and the fields list limits the reply to state, city
     * and line1.
     */
    @GET("/api/v2/address?fields=state,city,line1")
    suspend fun getAddress(@Query("postal_code") postalCode: String): Address

    /**
     * This POST sends an empty body, and callback_path travels in the query string rather than as
     * a form field.
     */
    @POST("/api/v2/app_login_url")
    suspend fun getAppLoginUrl(@Query("callback_path") callbackPath: String): AppLoginUrl

    /**
     * Has the same request shape as getAppLoginUrl but decodes the reply into TorveraLoginUrl.
     */
    @POST("/api/v2/torvera_login_url")
    suspend fun getTorveraLoginUrl(@Query("callback_path") callbackPath: String): TorveraLoginUrl

    /**
     * Takes no parameters. The fields list asks for the user with subscriber flags, plus message
     * and the initial and new gold subscriber values.
     */
    @POST("/api/v2/financier_subscription_synchronization?fields=__default__,user[__default__,gold_subscriber,platinum_subscriber],message,initial_gold_subscriber,new_gold_subscriber")
    suspend fun synchronizeSubscription(): SubscriptionSynchronizationsEntity

    /**
     * The episode id fills the single path segment after episode_surveys, and no query is sent.
     */
    @GET("/api/v2/episode_surveys/{episode_id}")
    suspend fun getEpisodeSurvey(@Path("episode_id") episodeId: Int): EpisodeSurvey
}
