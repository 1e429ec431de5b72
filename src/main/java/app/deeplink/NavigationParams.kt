/*
 * Defines the sets of arguments that screens are opened with as one sealed Parcelable hierarchy.
 * Screens without arguments are data objects, one instance each, and the rest are data classes
 * whose fields carry ids, urls, flags and log values. @Parcelize generates the Parcel writing and
 * reading, so any value can travel in an Intent extra or a Bundle. Because the hierarchy is
 * sealed, an exhaustive when over it stops compiling when a subclass is added, until that case is
 * handled.
 */
package app.deeplink

import android.os.Parcelable
import com.torvera.android.torvera_tv.core.data.model.Recipe
import com.torvera.android.torvera_tv.core.util.log.RecipeLog
import kotlinx.parcelize.Parcelize

/**
 * What a screen needs to be opened: a DestinationResolver turns each params into a destination,
 * and the screen reads it back from its Intent extra or arguments under "KEY_ARGUMENTS".
 */
sealed class NavigationParams : Parcelable {
    // Screens that take no arguments.
    @Parcelize data object AccountInfoParams : NavigationParams()
    /**
     * startPosition has no numeric default: null is distinct from 0L, so a reader can tell a
     * missing start from a start at zero. The other defaults let callers pass only episodeId.
     */
    @Parcelize data class ArchiveEpisodeMovieClipParams(val episodeId: String, val windowIndex: Int = 0, val windowPosition: Long = 0L,
        val duration: Long = 0L, val startPosition: Long? = null) : NavigationParams()
    @Parcelize data object ChatParams : NavigationParams()
    /**
     * CloseParams and Closed are separate objects, and a data object equals only itself, so a when
     * must match the one that was actually sent.
     */
    @Parcelize data object CloseParams : NavigationParams()
    @Parcelize data object Closed : NavigationParams()
    @Parcelize data object ContactParams : NavigationParams()
    @Parcelize data object CouponDetailParams : NavigationParams()
    @Parcelize data object CouponHistoryParams : NavigationParams()
    @Parcelize data object CouponListParams : NavigationParams()
    @Parcelize data object CouponReceiveParams : NavigationParams()
    @Parcelize data object CouponSelectParams : NavigationParams()
    @Parcelize data object DeleteAccountParams : NavigationParams()
    @Parcelize data object EcCartParams : NavigationParams()
    @Parcelize data object EcCategoryParams : NavigationParams()
    @Parcelize data object EcOrderDetailParams : NavigationParams()
    @Parcelize data object EcPurchaseParams : NavigationParams()
    @Parcelize data object EditProfileParams : NavigationParams()
    @Parcelize data object EpisodeCommentParams : NavigationParams()
    @Parcelize data object EpisodeListParams : NavigationParams()
    @Parcelize data object FavoriteParams : NavigationParams()
    @Parcelize data object FinishParams : NavigationParams()
    @Parcelize data object FollowingTeachersParams : NavigationParams()
    @Parcelize data object GoldBenefitsParams : NavigationParams()
    @Parcelize data object GoldCancelParams : NavigationParams()
    @Parcelize data object HelpParams : NavigationParams()
    @Parcelize data object HistoryParams : NavigationParams()
    @Parcelize data object HomeParams : NavigationParams()
    @Parcelize data object InAppPurchaseParams : NavigationParams()
    @Parcelize data object IxroRixParams : NavigationParams()
    @Parcelize data object LicensesParams : NavigationParams()
    @Parcelize data object LoginParams : NavigationParams()
    @Parcelize data object MainParams : NavigationParams()
    @Parcelize data object MyListParams : NavigationParams()
    @Parcelize data object MyPageParams : NavigationParams()
    @Parcelize data object NewsParams : NavigationParams()
    @Parcelize data object NoticeParams : NavigationParams()
    @Parcelize data object NotificationSettingsParams : NavigationParams()
    @Parcelize data object OfflineParams : NavigationParams()
    @Parcelize data object OrderHistoryParams : NavigationParams()
    @Parcelize data object PhotoParams : NavigationParams()
    @Parcelize data object PlayerResumeParams : NavigationParams()
    @Parcelize data object PlayerSettingsParams : NavigationParams()
    @Parcelize data object PremiumParams : NavigationParams()
    @Parcelize data object ProgramListParams : NavigationParams()
    @Parcelize data object PurchaseHistoryParams : NavigationParams()
    @Parcelize data object QuitParams : NavigationParams()
    @Parcelize data object RefreshParams : NavigationParams()
    @Parcelize data object SearchProgramsParams : NavigationParams()
    @Parcelize data object SearchRecipesParams : NavigationParams()
    @Parcelize data object SettingsParams : NavigationParams()
    @Parcelize data object ShopParams : NavigationParams()
    @Parcelize data object ShoppingListParams : NavigationParams()
    @Parcelize data object SignUpParams : NavigationParams()
    @Parcelize data object SpecialFeatureParams : NavigationParams()
    @Parcelize data object SplashParams : NavigationParams()
    @Parcelize data object StopParams : NavigationParams()
    @Parcelize data object SubmitParams : NavigationParams()
    @Parcelize data object SubscriptionParams : NavigationParams()
    @Parcelize data object SwitchParams : NavigationParams()
    @Parcelize data object TabParams : NavigationParams()
    @Parcelize data object TerminateParams : NavigationParams()
    @Parcelize data object TermsParams : NavigationParams()
    @Parcelize data object ToggleParams : NavigationParams()
    @Parcelize data object UserIdHistoryParams : NavigationParams()
    @Parcelize data object VideoQualityParams : NavigationParams()
    @Parcelize data object WebViewParams : NavigationParams()
    // The archive panels' "more" rows: the free archived episodes and the gold programs lists.
    @Parcelize data object FreeArchivedEpisodesParams : NavigationParams()
    @Parcelize data object GoldProgramsParams : NavigationParams()
    @Parcelize data object WelnoVelHistoryParams : NavigationParams()
    @Parcelize data object WithdrawParams : NavigationParams()

    // Browser and web pages.
    @Parcelize data class BrowserParams(val url: String) : NavigationParams()
    @Parcelize data class SingleWebPageParams(val url: String, val title: String) : NavigationParams()
    @Parcelize data class EcWebPageParams(val ecUrl: String) : NavigationParams()
    /**
     * Holds the same single field as EcWebPageParams but is a different class, so the two never
     * compare equal and a when can tell them apart.
     */
    @Parcelize data class EcWebPageActivityParams(val ecUrl: String) : NavigationParams()
    /**
     * The fields here run title, url, log view, but WebPageParams below runs url, title, log view.
     * Positional callers must follow each class's own order, because both leading fields are
     * Strings and a swap still compiles.
     */
    @Parcelize data class WebPageActivityParams(val title: String, val pageUrl: String, val view: com.torvera.android.torvera_tv.core.util.log.ScreenStayLog.View) : NavigationParams()
    @Parcelize data class EcPaymentParams(val paymentUrl: String, val paymentMethodValue: String) : NavigationParams()
    @Parcelize data class WebPageParams(val urlToOpen: String, val title: String, val logView: com.torvera.android.torvera_tv.core.util.log.ScreenStayLog.View) : NavigationParams()

    // Deep links (DeepLinkResolver) and dynamic links.
    @Parcelize data class DeeplinkResolverParams(val episodeId: Int) : NavigationParams()
    @Parcelize data class DeepLinkCampaignParams(val campaignCode: String, val serialCode: String) : NavigationParams()
    @Parcelize data class DeepLinkShopParams(val ecProductRuleId: Int) : NavigationParams()
    /**
     * DeepLinkShopParams and DeepLinkEcProductParams each hold one ecProductRuleId, yet
     * DeepLinkShopParams(3) never equals DeepLinkEcProductParams(3), because the classes differ.
     */
    @Parcelize data class DeepLinkEcProductParams(val ecProductRuleId: Int) : NavigationParams()
    @Parcelize data class FinancierCallbackParams(val url: String, val isHandled: Boolean) : NavigationParams()
    /**
     * deepLink may be null, so whatever reads these params must handle a missing link.
     */
    @Parcelize data class DynamicLinksResolverParams(val deepLink: String?) : NavigationParams()
    /**
     * Carries the same two codes as DeepLinkCampaignParams above; they are separate classes, so
     * each must be matched on its own.
     */
    @Parcelize data class CampaignParams(val campaignCode: String, val serialCode: String) : NavigationParams()

    // Gold registration (LanvaTiaActivity reads referrer, queryParameters (the raw query of its URL scheme), episodeId and urlStringId (its LP page); 0 is no episode; the menu passes programId).
    @Parcelize data class LanvaTiaParams @JvmOverloads constructor(
        val referrer: com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog.Referrer? = null,
        val queryParameters: String? = null,
        val episodeId: Int = 0,
        val programId: Int? = null,
        val urlStringId: Int = com.torvera.android.torvera_tv.R.string.common_register_gold_web_page_url,
    ) : NavigationParams()

    // Login.
    @Parcelize data class EmailLoginParams(
        val isNewUser: Boolean,
        val queryParameters: Map<String, String> = mapOf("merge" to isNewUser.toString()),
    ) : NavigationParams()
    /**
     * SelectLogin and SelectLoginNewParams hold the same merge flag in two classes, so the class
     * that is built decides which branch of a when receives it.
     */
    @Parcelize data class SelectLogin(val merge: Boolean) : NavigationParams()
    @Parcelize data class SelectLoginNewParams(val merge: Boolean) : NavigationParams()

    // Programs, episodes and playback. Ids are raw numbers; encoded* ids are GraphQL global ids.
    @Parcelize data class ProgramDetailParams(val programId: Int, val episodeTab: Boolean) : NavigationParams()
    /**
     * DortaZaParams and DortaZaActivityParams hold identical fields, but neither converts to the
     * other, so a copy is built field by field, for example DortaZaActivityParams(p.programTitle,
     * p.programId, p.programStatusEnded).
     */
    @Parcelize data class DortaZaParams(
        val programTitle: String?,
        val programId: Int,
        val programStatusEnded: Boolean,
    ) : NavigationParams()
    @Parcelize data class DortaZaActivityParams(
        val programTitle: String?,
        val programId: Int,
        val programStatusEnded: Boolean,
    ) : NavigationParams()
    /**
     * categoryId is a String, not an Int like the program and teacher ids around it.
     */
    @Parcelize data class CategoryTabParams(val categoryId: String) : NavigationParams()
    @Parcelize data class TeacherDetailParams(val teacherId: Int, val teacherName: String?) : NavigationParams()
    /**
     * Four classes here carry only encodedEpisodeId, a String global id, while LiveParams below
     * takes the raw Int; only the differing types stop one from being passed where the other is
     * expected.
     */
    @Parcelize data class EpisodeParams(val encodedEpisodeId: String) : NavigationParams()
    @Parcelize data class EpisodeDetailParams(val encodedEpisodeId: String) : NavigationParams()
    /**
     * DestinationFactory builds this one for Destination.Episode, passing its encodedEpisodeId
     * through unchanged.
     */
    @Parcelize data class EpisodeDetailActivityParams(val encodedEpisodeId: String) : NavigationParams()
    @Parcelize data class DEPEpisodeDetail(val encodedEpisodeId: String) : NavigationParams()
    /**
     * DestinationFactory builds this one for Destination.Live, with the same raw episodeId.
     */
    @Parcelize data class LiveParams(val episodeId: Int) : NavigationParams()
    /**
     * Only episodeId is required: windowIndex and windowPosition start at 0, optionalParameters is
     * empty, and specialVideoId and url are null, so DordeRaMovieParams(12) is a complete value.
     * The map's values may themselves be null.
     */
    @Parcelize data class DordeRaMovieParams(
        val episodeId: Int,
        val windowIndex: Int = 0,
        val windowPosition: Long = 0L,
        val optionalParameters: Map<String, String?> = emptyMap(),
        val specialVideoId: Int? = null,
        val url: String? = null,
    ) : NavigationParams()
    @Parcelize data class StampParams(val requestKey: String, val episodeId: Int) : NavigationParams()
    @Parcelize data class SpecialTimeFinishParams(val requestKey: String, val id: Int) : NavigationParams()
    @Parcelize data class SelectShareQualityParams(val requestKey: String) : NavigationParams()
    /**
     * Whole model objects travel here rather than ids, so EpisodeSurvey and Recipe must be types
     * that Parcelize can write into the Parcel.
     */
    @Parcelize data class SurveyParams(val survey: com.torvera.android.torvera_tv.core.data.model.EpisodeSurvey) : NavigationParams()
    @Parcelize data class RecipeParams(val recipe: Recipe) : NavigationParams()
    @Parcelize data class EpisodeRecipesParams(val episodeId: Int, val referrer: RecipeLog.Referrer) : NavigationParams()

    // Shop, cart and orders.
    @Parcelize data class EcProductRuleParams(val episodeId: Int) : NavigationParams()
    @Parcelize data class EcProductRuleDetailParams(val ecProductRuleId: Int) : NavigationParams()
    /**
     * This episodeId is a String, unlike the Int in EcProductRuleParams above, so the two classes
     * cannot take the same value.
     */
    @Parcelize data class EpisodeEcProductRuleDetailParams(val episodeId: String) : NavigationParams()
    @Parcelize data class PelreRenAddressParams(val cartId: Int) : NavigationParams()
    /**
     * paymentMethodAvailability comes from app.live, and that type must also be writable by
     * Parcelize for this class to be parcelled.
     */
    @Parcelize data class PaymentMethodParams(
        val cardId: Int,
        val paymentMethodAvailability: app.live.PaymentMethodAvailability,
    ) : NavigationParams()
    @Parcelize data class SpecialShopOrderDetailParams(val cartId: Int) : NavigationParams()
    /**
     * The id is an Int here but a String in LiveCafePurchaseHistoryDetailParams below, so the two
     * history details cannot share an id value.
     */
    @Parcelize data class EcPurchaseHistoryDetailParams(val id: Int, val orderCode: String) : NavigationParams()
    @Parcelize data class LiveCafePurchaseHistoryDetailParams(val id: String) : NavigationParams()
    /**
     * DestinationFactory builds this from a DestinationArguments.Route, passing the route's id
     * through as welnoVelReservationId.
     */
    @Parcelize data class WelnoVelReservationParams(val welnoVelReservationId: String) : NavigationParams()

    // Menu rows whose screens take no arguments (about the app, post an opinion).
    @Parcelize data object AboutAppParams : NavigationParams()
    @Parcelize data object OpinionParams : NavigationParams()
    // The about screen's web pages (terms, privacy, drop user), with the screen-stay log they send.
    @Parcelize data class DropUserWebPageParams(val url: String, val title: String, val logView: com.torvera.android.torvera_tv.core.util.log.ScreenStayLog.View) : NavigationParams()
}
