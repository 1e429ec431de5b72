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
import app.account.AccountInfoFragment
import app.account.DeleteAccountFragment
import app.category.CategoryTabFragment
import app.chat.ChatFragment
import app.contact.ContactFragment
import app.coupon.CouponDetailFragment
import app.coupon.CouponHistoryFragment
import app.coupon.CouponListFragment
import app.coupon.CouponReceiveFragment
import app.coupon.CouponSelectFragment
import app.eccart.EcCartFragment
import app.eccategory.EcCategoryFragment
import app.ecorder.EcOrderDetailFragment
import app.pelreren.PelreRenAddressFragment
import app.episodecomment.EpisodeCommentFragment
import ui.live.episoderecipe.EpisodeRecipesFragment
import app.episodes.EpisodeListFragment
import app.favorite.FavoriteFragment
import app.following.FollowingTeachersFragment
import app.welnovel.WelnoVelHistoryFragment
import app.gold.GoldCancelFragment
import app.goldbenefits.GoldBenefitsFragment
import app.help.HelpFragment
import app.history.HistoryFragment
import app.licenses.LicensesFragment
import app.ixrorix.IxroRixFragment
import app.mylist.MyListFragment
import app.news.NewsFragment
import app.notification.settings.NotificationSettingsFragment
import app.orderhistory.OrderHistoryFragment
import app.player.PlayerSettingsFragment
import app.premium.PremiumFragment
import app.profile.EditProfileFragment
import program.list.ProgramListFragment
import app.purchase.EcPurchaseFragment
import app.purchase.InAppPurchaseFragment
import purchasehistory.PurchaseHistoryFragment
import app.recipe.ui.RecipeFragment
import app.searchrecipes.SearchRecipesFragment
import app.settings.SettingsFragment
import app.shoppinglist.ShoppingListFragment
import app.signup.SignUpFragment
import app.special.SpecialFeatureFragment
import app.stamp.StampFragment
import app.subscription.SubscriptionFragment
import app.survey.SurveyFragment
import app.terms.TermsFragment
import app.videoquality.VideoQualityFragment
import app.webview.WebViewFragment
import app.withdraw.WithdrawFragment
import com.torvera.android.torvera_tv.feature.episode_detail.EpisodeDetailActivity
import com.torvera.android.torvera_tv.feature.episode_detail.clip.ArchiveEpisodeMovieClipActivity
import com.torvera.android.torvera_tv.feature.login.LoginActivity
import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity
import com.torvera.android.torvera_tv.feature.menu.support.UserIdHistoryActivity
import com.torvera.android.torvera_tv.feature.search_programs.SearchProgramsFragment
import com.torvera.android.torvera_tv.feature.shop.ShopFragment
import com.torvera.android.torvera_tv.feature.teacher.TeacherDetailActivity
import com.torvera.android.torvera_tv.fortune_cookie_reservation.WelnoVelReservationActivity
import com.torvera.android.torvera_tv.ui.archived_episode_movie.DordeRaMovieActivity
import com.torvera.android.torvera_tv.ui.campaign.CampaignActivity
import com.torvera.android.torvera_tv.ui.dynamic_links_resolver.DynamicLinksResolverActivity
import com.torvera.android.torvera_tv.ui.ec.EcWebPageActivity
import com.torvera.android.torvera_tv.ui.live.LiveActivity
import com.torvera.android.torvera_tv.ui.main.MainActivity
import com.torvera.android.torvera_tv.ui.program_episodes.DortaZaActivity
import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaActivity
import com.torvera.android.torvera_tv.ui.web_page.WebPageActivity
import com.torvera.android.torvera_tv.util.PhotoActivity
import kotlin.reflect.full.createInstance

/**
 * Resolves navigation params to Activity intents or Fragment/DialogFragment instances. The context
 * is used only to build Intents.
 */
class ActivityRouter(
  private val context: Context,
) : DestinationResolver {
  /**
   * Maps one NavigationParams to a destination. Every params type needs an entry in the lookup
   * below, and its class must be an AppCompatActivity, DialogFragment or Fragment subclass,
   * otherwise this throws IllegalStateException.
   */
  override fun resolve(
    params: NavigationParams,
    applyOptions: NavOptionsBuilder.() -> Unit,
  ): NavDestination {
    // A new builder is made on every call, so options are never shared between destinations. In
    // resolveAll, applyOptions runs once per element.
    val options = NavOptionsBuilder().apply { applyOptions() }
    return when {
      // Browser and Terminate params have no screen class, so they are resolved here before the
      // class lookup. The matching error branches in the lookup below are never reached and only
      // keep that when exhaustive. Uri.parse does not validate, so a malformed url still yields a
      // Uri rather than throwing.
      params is NavigationParams.BrowserParams -> NavDestination.BrowserDestination(Uri.parse(params.url), options)
      params is NavigationParams.TerminateParams -> NavDestination.TerminateDestination(options)
      else -> {
        // Screen class that handles the given params
        val target = when (params) {
          is NavigationParams.LanvaTiaParams -> LanvaTiaActivity::class
          is NavigationParams.SplashParams -> SplashActivity::class
          is NavigationParams.LiveParams -> LiveActivity::class
          is NavigationParams.DordeRaMovieParams -> DordeRaMovieActivity::class
          is NavigationParams.FollowingTeachersParams -> FollowingTeachersFragment::class
          is NavigationParams.NotificationSettingsParams -> NotificationSettingsFragment::class
          is NavigationParams.HistoryParams -> HistoryFragment::class
          is NavigationParams.NewsParams -> NewsFragment::class
          is NavigationParams.PlayerSettingsParams -> PlayerSettingsFragment::class
          is NavigationParams.TermsParams -> TermsFragment::class
          is NavigationParams.AccountInfoParams -> AccountInfoFragment::class
          is NavigationParams.EcOrderDetailParams -> EcOrderDetailFragment::class
          is NavigationParams.EcCategoryParams -> EcCategoryFragment::class
          is NavigationParams.PurchaseHistoryParams -> PurchaseHistoryFragment::class
          is NavigationParams.EcPurchaseParams -> EcPurchaseFragment::class
          is NavigationParams.InAppPurchaseParams -> InAppPurchaseFragment::class
          is NavigationParams.WebViewParams -> WebViewFragment::class
          is NavigationParams.DeleteAccountParams -> DeleteAccountFragment::class
          is NavigationParams.RecipeParams -> RecipeFragment::class
          is NavigationParams.ChatParams -> ChatFragment::class
          is NavigationParams.EpisodeListParams -> EpisodeListFragment::class
          is NavigationParams.PremiumParams -> PremiumFragment::class
          is NavigationParams.GoldCancelParams -> GoldCancelFragment::class
          is NavigationParams.IxroRixParams -> IxroRixFragment::class
          is NavigationParams.CategoryTabParams -> CategoryTabFragment::class
          is NavigationParams.CampaignParams -> CampaignActivity::class
          is NavigationParams.CouponDetailParams -> CouponDetailFragment::class
          is NavigationParams.CouponHistoryParams -> CouponHistoryFragment::class
          is NavigationParams.CouponListParams -> CouponListFragment::class
          is NavigationParams.CouponReceiveParams -> CouponReceiveFragment::class
          is NavigationParams.SpecialFeatureParams -> SpecialFeatureFragment::class
          is NavigationParams.SubscriptionParams -> SubscriptionFragment::class
          is NavigationParams.PhotoParams -> PhotoActivity::class
          is NavigationParams.ProgramListParams -> ProgramListFragment::class
          is NavigationParams.SettingsParams -> SettingsFragment::class
          is NavigationParams.StampParams -> StampFragment::class
          is NavigationParams.EcCartParams -> EcCartFragment::class
          is NavigationParams.PelreRenAddressParams -> PelreRenAddressFragment::class
          is NavigationParams.SignUpParams -> SignUpFragment::class
          is NavigationParams.FavoriteParams -> FavoriteFragment::class
          is NavigationParams.MyListParams -> MyListFragment::class
          is NavigationParams.OrderHistoryParams -> OrderHistoryFragment::class
          is NavigationParams.ShoppingListParams -> ShoppingListFragment::class
          is NavigationParams.EpisodeDetailParams -> EpisodeDetailActivity::class
          is NavigationParams.GoldBenefitsParams -> GoldBenefitsFragment::class
          is NavigationParams.HelpParams -> HelpFragment::class
          is NavigationParams.MainParams -> MainActivity::class
          is NavigationParams.LicensesParams -> LicensesFragment::class
          is NavigationParams.TeacherDetailParams -> TeacherDetailActivity::class
          is NavigationParams.DynamicLinksResolverParams -> DynamicLinksResolverActivity::class
          is NavigationParams.EcWebPageParams -> EcWebPageActivity::class
          is NavigationParams.EditProfileParams -> EditProfileFragment::class
          is NavigationParams.WelnoVelReservationParams -> WelnoVelReservationActivity::class
          is NavigationParams.WebPageParams -> WebPageActivity::class
          is NavigationParams.SurveyParams -> SurveyFragment::class
          is NavigationParams.DortaZaParams -> DortaZaActivity::class
          is NavigationParams.WelnoVelHistoryParams -> WelnoVelHistoryFragment::class
          is NavigationParams.ArchiveEpisodeMovieClipParams -> ArchiveEpisodeMovieClipActivity::class
          is NavigationParams.WithdrawParams -> WithdrawFragment::class
          is NavigationParams.LoginParams -> LoginActivity::class
          is NavigationParams.ContactParams -> ContactFragment::class
          is NavigationParams.SearchRecipesParams -> SearchRecipesFragment::class
          is NavigationParams.EpisodeCommentParams -> EpisodeCommentFragment::class
          is NavigationParams.UserIdHistoryParams -> UserIdHistoryActivity::class
          is NavigationParams.VideoQualityParams -> VideoQualityFragment::class
          is NavigationParams.CouponSelectParams -> CouponSelectFragment::class
          is NavigationParams.SearchProgramsParams -> SearchProgramsFragment::class
          is NavigationParams.ShopParams -> ShopFragment::class
          is NavigationParams.EpisodeRecipesParams -> EpisodeRecipesFragment::class
          is NavigationParams.BrowserParams -> error("BrowserParams has not Activity or Fragment.")
          is NavigationParams.TerminateParams -> error("TerminateParams has not Activity or Fragment.")
        }

        val destination = when {
          // Only AppCompatActivity subclasses take the Intent route. A target that extends a
          // different Activity base falls through to the "Unknown class type" error.
          AppCompatActivity::class.java.isAssignableFrom(target.java) -> {
            val intent = Intent(context, target.java).apply {
              // The receiving screen reads the params back under this same key. Activities and
              // fragments share the key, so renaming it means changing every reader. The params
              // object is Parcelable, as the putParcelable calls below require.
              putExtra("KEY_ARGUMENTS", params)
            }
            NavDestination.ActivityDestination(intent, options)
          }
          // DialogFragment extends Fragment, so this check must stay ahead of the plain Fragment
          // branch. If the two were swapped, dialogs would be returned as FragmentDestination and
          // shown as ordinary screens.
          DialogFragment::class.java.isAssignableFrom(target.java) -> {
            // createInstance() calls the no-argument constructor and throws if the class has none.
            // Every Fragment target therefore needs a constructor with no required parameters.
            // Data travels only through the arguments Bundle.
            val dialogFragment = target.createInstance() as DialogFragment
            dialogFragment.arguments = Bundle().apply { putParcelable("KEY_ARGUMENTS", params) }
            NavDestination.DialogDestination(dialogFragment, options)
          }
          Fragment::class.java.isAssignableFrom(target.java) -> {
            // Each call creates a fresh fragment instance, so resolving the same params twice
            // gives two separate fragments.
            val fragment = target.createInstance() as Fragment
            fragment.arguments = Bundle().apply { putParcelable("KEY_ARGUMENTS", params) }
            NavDestination.FragmentDestination(fragment, options)
          }
          else -> error("Unknown class type.")
        }
        destination
      }
    }
  }

  /**
   * Keeps the input order, one destination per params. An empty list gives an empty ArrayList. If
   * any element fails to resolve, the exception propagates and no list is returned.
   */
  override fun resolveAll(
    paramsList: List<NavigationParams>,
    applyOptions: NavOptionsBuilder.() -> Unit,
  ): ArrayList<NavDestination> = paramsList.map { resolve(it, applyOptions) }.toCollection(ArrayList())
}
