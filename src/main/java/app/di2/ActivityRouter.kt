/*
 * Turns a NavigationParams value into a NavDestination that the caller can then carry out. A few
 * params leave the app or end the flow without a screen: a browser url, a payment callback url, or
 * termination. Every other params type is first mapped to one screen class, and that class's type
 * decides how the destination is built. Activities get an explicit Intent, while dialogs and
 * fragments are created by reflection. In every case the params travel under the key
 * "KEY_ARGUMENTS". resolveAll only calls resolve once per list element, so both paths share the
 * same mapping and the same failures.
 */
package app.di2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.deeplink.DestinationResolver
import app.deeplink.NavDestination
import app.deeplink.NavOptionsBuilder
import app.deeplink.NavigationParams
import app.archive2.ArchiveFragment
import app.favorite.FavoriteFragment
import app.cart.orders.CartFragment
import app.pelreren.PelreRenAddressFragment
import app.hilt.fragment3.PaymentMethodFragment
import app.orderdetail.OrderDetailFragment
import ui.live.episoderecipe.EpisodeRecipesFragment
import app.ixrorix.IxroRixFragment
import app.notification.settings.NotificationSettingsFragment
import app.hilt.fragment2.PostOpinionFragment
import app.profile.EditProfileFragment
import app.dropuser.AboutAppFragment
import app.dropuser.DropUserWebPageFragment
import program.list.ProgramListFragment
import purchasehistory.PurchaseHistoryFragment
import app.recipe.ui.RecipeFragment
import app.login.LoginFragment
import app.di.fragment.LoginFragment as SelectLoginFragment
import app.live.stamp.StampDialogFragment
import com.torvera.android.torvera_tv.ui.archived_episode_movie.DordeRaMovieActivity
import com.torvera.android.torvera_tv.feature.episode_detail.clip.ArchiveEpisodeMovieClipActivity
import ui.welcome.WelcomeFragment
import app.auth.login.EmailLoginFragment
import app.deeplink2.DeepLinkFragment
import app.deeplink2.EpisodeRouteFragment
import app.deeplink2.LoginRedirectFragment
import app.deeplink2.RedirectFragment
import app.webview.WebViewFragment
import app.webview2.WebFragment
import app.webpage.WebPageFragment
import app.ui.fragment.NoticeListFragment
import com.torvera.android.torvera_tv.feature.episode_detail.EpisodeDetailActivity
import app.episode2.EpisodeDetailFragment
import com.torvera.android.torvera_tv.feature.login.LoginActivity
import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity
import com.torvera.android.torvera_tv.feature.menu.support.UserIdHistoryActivity
import com.torvera.android.torvera_tv.menu.ui.license.LicenseFragment
import com.torvera.android.torvera_tv.feature.search_programs.SearchProgramsFragment
import com.torvera.android.torvera_tv.feature.shop.ShopFragment
import com.torvera.android.torvera_tv.feature.teacher.TeacherDetailActivity
import com.torvera.android.torvera_tv.fortune_cookie_reservation.WelnoVelReservationActivity
import com.torvera.android.torvera_tv.ui.campaign.CampaignActivity
import com.torvera.android.torvera_tv.ui.dynamic_links_resolver.DynamicLinksResolverActivity
import com.torvera.android.torvera_tv.ui.ec.EcWebPageActivity
import com.torvera.android.torvera_tv.ui.live.LiveActivity
import com.torvera.android.torvera_tv.ui.main.MainActivity
import com.torvera.android.torvera_tv.ui.program_episodes.DortaZaActivity
import dortaza.DortaZaFragment
import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaActivity
import com.torvera.android.torvera_tv.ui.web_page.WebPageActivity
import com.torvera.android.torvera_tv.appcore.ui.util.PhotoActivity
import com.torvera.android.torvera_tv.appcore.ui.util.SelectShareQualityFragment
import app.subscription.ui.LiveEndedDialogFragment
import i7.EpisodeSurveyFragment as SurveyFragment

/**
 * Keeps the Context only to build explicit Intents for activity targets; fragment and dialog
 * destinations never use it. Nothing is cached between calls, so each resolve builds its options
 * and any screen instance from scratch.
 */
class ActivityRouter(
  private val context: Context,
) : DestinationResolver {
  /**
   * Does not navigate. It only describes the destination and leaves starting the activity or
   * adding the fragment to the caller. The applyOptions lambda runs exactly once per call. A
   * params type that maps to no screen throws IllegalStateException through error(), so callers
   * receive either a destination or an exception, never null.
   */
  override fun resolve(
    params: NavigationParams,
    applyOptions: NavOptionsBuilder.() -> Unit,
  ): NavDestination {
    // A new builder is made on every call, and the lambda runs with it as receiver. Options set
    // for one destination therefore cannot leak into another, even when resolveAll passes the same
    // lambda for every element.
    val options = NavOptionsBuilder().apply { applyOptions() }
    // This when has no subject, so its branches are tried top to bottom. The three params that
    // leave the app or end the flow are handled before the screen lookup in the else branch.
    // Several params types share one screen class, and many map to error() calls. The message of
    // each error() names the type, and the final fallback includes the params' own toString.
    return when {
      // Uri.parse does not validate the string. Whatever the url holds becomes the destination's
      // Uri, and an unusable url only shows up when the caller tries to open it.
      params is NavigationParams.BrowserParams -> NavDestination.BrowserDestination(Uri.parse(params.url), options)
      // Carries only the options; the params themselves are not passed on, so a terminate
      // destination has no arguments.
      params is NavigationParams.TerminateParams -> NavDestination.TerminateDestination(options)
      // The PayPay return link (firstapp://paypay-callback?url=): the payment web view handed PayPay to the browser
      // (WebClient), so the payment's callback url opens there too.
      params is NavigationParams.FinancierCallbackParams -> NavDestination.BrowserDestination(Uri.parse(params.url), options)
      else -> {
        // Screen class that handles the given params
        val target = when (params) {
          is NavigationParams.LanvaTiaParams -> LanvaTiaActivity::class
          // FinishParams: the drop-user-complete link; the app starts again from the splash, as the drop page does
          // (DropWebViewClient), and the splash finds the dropped user signed out.
          is NavigationParams.SplashParams, is NavigationParams.StopParams, is NavigationParams.FinishParams -> SplashActivity::class
          is NavigationParams.DeeplinkResolverParams -> EpisodeRouteFragment::class
          is NavigationParams.DeepLinkShopParams -> DeepLinkFragment::class
          is NavigationParams.DeepLinkEcProductParams -> RedirectFragment::class
          is NavigationParams.DeepLinkCampaignParams -> LoginRedirectFragment::class
          is NavigationParams.LiveParams -> LiveActivity::class
          is NavigationParams.DordeRaMovieParams -> DordeRaMovieActivity::class
          is NavigationParams.FollowingTeachersParams -> error("FollowingTeachersParams has no screen in the app.")
          is NavigationParams.NotificationSettingsParams -> NotificationSettingsFragment::class
          is NavigationParams.HistoryParams -> error("HistoryParams has no screen in the app.")
          is NavigationParams.NewsParams -> error("NewsParams has no screen in the app.")
          is NavigationParams.PlayerSettingsParams -> error("PlayerSettingsParams has no screen in the app.")
          is NavigationParams.TermsParams -> WelcomeFragment::class
          is NavigationParams.AccountInfoParams -> error("AccountInfoParams has no screen in the app.")
          is NavigationParams.EcOrderDetailParams -> error("EcOrderDetailParams has no screen in the app.")
          is NavigationParams.EcCategoryParams -> error("EcCategoryParams has no screen in the app.")
          is NavigationParams.PurchaseHistoryParams -> PurchaseHistoryFragment::class
          is NavigationParams.EcPurchaseHistoryDetailParams -> purchasehistory.PurchaseHistoryDetailFragment::class
          is NavigationParams.EcPurchaseParams -> error("EcPurchaseParams has no screen in the app.")
          is NavigationParams.InAppPurchaseParams -> error("InAppPurchaseParams has no screen in the app.")
          is NavigationParams.WebViewParams, is NavigationParams.EcPaymentParams -> WebViewFragment::class
          is NavigationParams.DeleteAccountParams -> error("DeleteAccountParams has no screen in the app.")
          is NavigationParams.RecipeParams -> RecipeFragment::class
          is NavigationParams.ChatParams -> error("ChatParams has no screen in the app.")
          is NavigationParams.EpisodeListParams -> app.episodes.ui.EpisodeListFragment::class
          is NavigationParams.ProgramDetailParams -> app.episode.CartFragment::class
          is NavigationParams.PremiumParams -> error("PremiumParams has no screen in the app.")
          is NavigationParams.GoldCancelParams -> error("GoldCancelParams has no screen in the app.")
          is NavigationParams.IxroRixParams -> IxroRixFragment::class
          is NavigationParams.CategoryTabParams -> ArchiveFragment::class
          is NavigationParams.CampaignParams -> CampaignActivity::class
          is NavigationParams.CouponDetailParams -> error("CouponDetailParams has no screen in the app.")
          is NavigationParams.CouponHistoryParams -> error("CouponHistoryParams has no screen in the app.")
          is NavigationParams.CouponListParams -> error("CouponListParams has no screen in the app.")
          is NavigationParams.CouponReceiveParams -> error("CouponReceiveParams has no screen in the app.")
          is NavigationParams.SpecialFeatureParams -> error("SpecialFeatureParams has no screen in the app.")
          is NavigationParams.SubscriptionParams -> error("SubscriptionParams has no screen in the app.")
          is NavigationParams.PhotoParams -> PhotoActivity::class
          is NavigationParams.ProgramListParams -> ProgramListFragment::class
          is NavigationParams.SettingsParams -> error("SettingsParams has no screen in the app.")
          is NavigationParams.StampParams -> StampDialogFragment::class
          is NavigationParams.SelectShareQualityParams -> SelectShareQualityFragment::class
          is NavigationParams.SpecialTimeFinishParams -> LiveEndedDialogFragment::class
          // The EC screens' "to the cart" buttons (shop tab, product detail, older shop list) navigate to CloseParams,
          // the episode detail's to Closed, tagged "TerminateEcTransition": the cart, where the EC transition starts
          // (EcCartParams has no caller).
          is NavigationParams.EcCartParams, is NavigationParams.CloseParams, is NavigationParams.Closed -> CartFragment::class
          is NavigationParams.PelreRenAddressParams -> PelreRenAddressFragment::class
          is NavigationParams.EpisodeEcProductRuleDetailParams -> app.productcart.CartFragment::class
          is NavigationParams.EcProductRuleDetailParams -> app.cart.ui3.CartFragment::class
          is NavigationParams.PaymentMethodParams -> PaymentMethodFragment::class
          is NavigationParams.SpecialShopOrderDetailParams -> OrderDetailFragment::class
          is NavigationParams.SignUpParams -> LoginFragment::class
          is NavigationParams.SelectLogin -> SelectLoginFragment::class
          is NavigationParams.FavoriteParams -> FavoriteFragment::class
          is NavigationParams.MyListParams -> error("MyListParams has no screen in the app.")
          is NavigationParams.OrderHistoryParams -> error("OrderHistoryParams has no screen in the app.")
          is NavigationParams.ShoppingListParams -> error("ShoppingListParams has no screen in the app.")
          // The activity shows the detail fragment in its container: it navigates to EpisodeDetailParams.
          is NavigationParams.EpisodeDetailParams -> EpisodeDetailFragment::class
          is NavigationParams.EpisodeDetailActivityParams, is NavigationParams.EpisodeParams -> EpisodeDetailActivity::class
          is NavigationParams.GoldBenefitsParams -> error("GoldBenefitsParams has no screen in the app.")
          is NavigationParams.HelpParams -> error("HelpParams has no screen in the app.")
          // TabParams: the opinion form's back-to-the-tab button (MessageFormBindingImpl case 3).
          is NavigationParams.MainParams, is NavigationParams.RefreshParams, is NavigationParams.HomeParams, is NavigationParams.TabParams -> MainActivity::class
          is NavigationParams.LicensesParams -> LicenseFragment::class
          is NavigationParams.TeacherDetailParams -> TeacherDetailActivity::class
          is NavigationParams.DynamicLinksResolverParams -> DynamicLinksResolverActivity::class
          is NavigationParams.EcWebPageActivityParams -> EcWebPageActivity::class
          // The activity shows the EC web page in its container: it navigates to EcWebPageParams.
          is NavigationParams.EcWebPageParams -> com.torvera.android.torvera_tv.ui.ec.EcWebPageFragment::class
          is NavigationParams.EditProfileParams -> EditProfileFragment::class
          // The menu's profile row (ProfileUpdateAction) opens the same screen.
          is NavigationParams.SwitchParams -> EditProfileFragment::class
          is NavigationParams.WelnoVelReservationParams -> WelnoVelReservationActivity::class
          is NavigationParams.WebPageActivityParams -> WebPageActivity::class
          is NavigationParams.SurveyParams -> SurveyFragment::class
          // The activity shows the list fragment in its container: its own params start it, the list's
          // params (which it navigates to, as the main screen's panels do) are the fragment.
          is NavigationParams.DortaZaParams -> DortaZaFragment::class
          is NavigationParams.DortaZaActivityParams -> DortaZaActivity::class
          is NavigationParams.WelnoVelHistoryParams -> error("WelnoVelHistoryParams has no screen in the app.")
          is NavigationParams.ArchiveEpisodeMovieClipParams -> ArchiveEpisodeMovieClipActivity::class
          is NavigationParams.WithdrawParams -> error("WithdrawParams has no screen in the app.")
          is NavigationParams.LoginParams, is NavigationParams.QuitParams -> LoginActivity::class
          is NavigationParams.ToggleParams -> WelcomeFragment::class
          is NavigationParams.EmailLoginParams -> EmailLoginFragment::class
          is NavigationParams.ContactParams -> error("ContactParams has no screen in the app.")
          is NavigationParams.SearchRecipesParams -> error("SearchRecipesParams has no screen in the app.")
          is NavigationParams.EpisodeCommentParams -> error("EpisodeCommentParams has no screen in the app.")
          is NavigationParams.UserIdHistoryParams -> UserIdHistoryActivity::class
          is NavigationParams.VideoQualityParams -> error("VideoQualityParams has no screen in the app.")
          is NavigationParams.CouponSelectParams -> error("CouponSelectParams has no screen in the app.")
          is NavigationParams.SearchProgramsParams -> SearchProgramsFragment::class
          // The menu's rows (OpinionListener, AboutAppListener) and the about screen's pages open these.
          is NavigationParams.OpinionParams -> PostOpinionFragment::class
          is NavigationParams.AboutAppParams -> AboutAppFragment::class
          is NavigationParams.DropUserWebPageParams -> DropUserWebPageFragment::class
          is NavigationParams.ShopParams -> ShopFragment::class
          is NavigationParams.EpisodeRecipesParams -> EpisodeRecipesFragment::class
          is NavigationParams.LiveCafePurchaseHistoryDetailParams -> purchasehistory.ReservationDetailFragment::class
          is NavigationParams.NoticeParams -> NoticeListFragment::class
          is NavigationParams.WebPageParams -> WebPageFragment::class
          is NavigationParams.SingleWebPageParams -> WebFragment::class
          is NavigationParams.FreeArchivedEpisodesParams -> archive.FreeArchivedEpisodesFragment::class
          is NavigationParams.GoldProgramsParams -> ui.gold_programs.GoldProgramsFragment::class
          is NavigationParams.BrowserParams -> error("BrowserParams has not Activity or Fragment.")
          is NavigationParams.TerminateParams -> error("TerminateParams has not Activity or Fragment.")
          else -> error("No screen for $params.")
        }

        // The order of these checks matters. DialogFragment is itself a Fragment subclass, so it
        // must be tested before Fragment. With the order reversed, every dialog would come out as
        // a FragmentDestination and be shown as an ordinary fragment. A target that extends a
        // plain Activity rather than AppCompatActivity matches none of these checks and falls
        // through to the error below.
        val destination = when {
          // isAssignableFrom is true for AppCompatActivity itself and for any subclass, so the
          // check accepts every AppCompatActivity-based screen whatever its depth in the class
          // hierarchy.
          AppCompatActivity::class.java.isAssignableFrom(target.java) -> {
            // An explicit Intent naming the target class, built from the constructor's Context.
            // Whether it needs a new-task flag depends on what that Context is, and that is left
            // to the caller.
            val intent = Intent(context, target.java).apply {
              // Activities receive the whole params object as one extra. The same "KEY_ARGUMENTS"
              // key is used for fragment and dialog arguments below, so any screen reads its
              // params under one key whether it is an activity or a fragment. Renaming the key
              // here means renaming it wherever the screens read it.
              putExtra("KEY_ARGUMENTS", params)
            }
            // The Intent is only wrapped here and not started. It goes to the caller together with
            // the options built above.
            NavDestination.ActivityDestination(intent, options)
          }
          // Dialog targets become a separate destination type, so the caller can show them as a
          // dialog instead of replacing a fragment container.
          DialogFragment::class.java.isAssignableFrom(target.java) -> {
            // getDeclaredConstructor() with no arguments looks up the no-argument constructor. A
            // dialog class without one throws NoSuchMethodException here, and a non-public one
            // fails with IllegalAccessException at newInstance. Each call creates a new instance,
            // so two resolves of the same params never share a dialog object.
            val dialogFragment = target.java.getDeclaredConstructor().newInstance() as DialogFragment
            // Arguments are set on the new instance before it is handed out and added anywhere.
            // The params are stored as a Parcelable, so the dialog can get them back from its
            // arguments after the framework recreates it.
            dialogFragment.arguments = Bundle().apply { putParcelable("KEY_ARGUMENTS", params) }
            // Wraps the prepared dialog with the options from this call; showing it is left to the
            // caller.
            NavDestination.DialogDestination(dialogFragment, options)
          }
          // Reached only by targets that are fragments but not dialogs, because the DialogFragment
          // check above wins for those.
          Fragment::class.java.isAssignableFrom(target.java) -> {
            // The same reflective creation as the dialog branch: it needs a no-argument
            // constructor, which the fragment framework also requires to restore fragments, and it
            // yields a new instance on every resolve.
            val fragment = target.java.getDeclaredConstructor().newInstance() as Fragment
            // Puts the params under the same key as the activity extra, so activity and fragment
            // screens can share one way of reading their arguments.
            fragment.arguments = Bundle().apply { putParcelable("KEY_ARGUMENTS", params) }
            // The options from this call travel with the fragment, so the caller applies them when
            // it carries out the transaction.
            NavDestination.FragmentDestination(fragment, options)
          }
          else -> error("Unknown class type.")
        }
        // The result of the else branch is the destination chosen by the class checks above,
        // whichever of the three kinds it is.
        destination
      }
    }
  }

  /**
   * Resolves the elements in list order, so the destinations keep the same positions as their
   * params, and an empty list gives an empty ArrayList. Each element runs the applyOptions lambda
   * on its own builder. The first params without a screen throws from resolve, and no partial list
   * is returned. map gives a read-only List, so the result is copied into a new ArrayList to match
   * the declared return type.
   */
  override fun resolveAll(
    paramsList: List<NavigationParams>,
    applyOptions: NavOptionsBuilder.() -> Unit,
  ): ArrayList<NavDestination> = paramsList.map { resolve(it, applyOptions) }.toCollection(ArrayList())
}
