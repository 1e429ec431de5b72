package app.episode

import androidx.fragment.app.Fragment
import app.analytics2.ComposeUtils
import app.common.ConfigContainer
import app.compat.ContextUtils.findNavigator as findNavController
import app.deeplink.DestinationResolver
import app.deeplink.NavAnimations
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog
import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog

/**
 * A class that handles navigation actions for the Program screen.
 *
 * @property dispatcher Builds the destinations to navigate to.
 * @property fragment The fragment whose navigator performs the navigation.
 * @property analytics Config container held by the navigator; the navigation itself does not use it.
 */
class EpisodeNavigator(
    private val dispatcher: DestinationResolver,
    private val fragment: Fragment,
    private val analytics: ConfigContainer,
) : ProgramScreen.Router {

    /**
     * Navigates to the close destination with the modal animation,
     * tagged as the end of the EC transition.
     */
    override fun popBackStack() {
        // Leaves through the close route instead of popping the back stack. The transition name
        // tags this exit as the end of the EC transition.
        val params = NavigationParams.CloseParams
        val destination = dispatcher.resolve(params) {
            animation = NavAnimations.modalAnimation
            route = "TerminateEcTransition"
        }
        findNavController(fragment)
            .navigate(destination)
    }

    /**
     * Navigates to the terms of the special shop web page.
     *
     * Opens a [NavigationParams.WebPageParams] route with the page URL and title,
     * and the view used for screen stay logs.
     */
    override fun navigateToCart() {
        // Opens the special shop terms page. The second getString argument is passed as a format
        // argument to the URL string resource.
        val params = NavigationParams.WebPageParams(
            fragment.getString(R.string.shopping_policy_url, "https://shop.example"),
            fragment.getString(R.string.shopping_policy_title),
            ScreenStayLog.View.TERMS_OF_SPECIAL_SHOP
        )

        val destination = dispatcher.resolve(params) {
            // Apply a forward-moving slide transition.
            animation = NavAnimations.forwardAnimation
        }

        findNavController(fragment).navigate(destination)
    }

    /**
     * Navigates to the specified commercial transaction law web page.
     *
     * Opens a [NavigationParams.WebPageParams] route with the page URL and title,
     * and the view used for screen stay logs.
     */
    override fun navigateToSctWebPage() {
        // Opens the specified commercial transaction law page. The second getString argument is
        // passed as a format argument to the URL string resource.
        val params = NavigationParams.WebPageParams(
            fragment.getString(R.string.sct_webpage_live_url, "https://info.shop.example"),
            fragment.getString(R.string.sct_web_page_title),
            ScreenStayLog.View.SPECIFIED_COMMERCIAL_TRANSACTION_LAW
        )

        val destination = dispatcher.resolve(params) {
            // Apply a forward-moving slide transition.
            animation = NavAnimations.forwardAnimation
        }

        findNavController(fragment).navigate(destination)
    }

    // Pops the back stack.
    override fun navigateToTermsOfSpecialShopWebPage() {
        // Unlike the other actions, this builds no destination and only pops the back stack.
        // NavigateBackAdapter reaches the screen through this method.
        findNavController(fragment).terminate(null)
    }

    /**
     * Navigates to the live screen for a specific episode.
     *
     * This function:
     * - Converts the [episodeId] into its global ID via [ComposeUtils.parseGlobalId]
     * - Constructs [NavigationParams.LiveParams] with that ID
     * - Builds a destination using [DestinationResolver.createDestination], with the flags 335544320
     * - Executes the navigation
     *
     * @param episodeId The encoded episode ID to navigate to.
     */
    override fun navigateToLive(episodeId: String) {
        // The encoded ID is converted to a global ID before it goes into the params.
        val params = NavigationParams.LiveParams(
            ComposeUtils.parseGlobalId(encodedId = episodeId)
        )

        val destination = dispatcher.resolve(params) {
            // Only popUpToId is set to this fixed value. Unlike the other routes, no animation is
            // applied.
            popUpToId = 335544320
        }

        findNavController(fragment).navigate(destination)
    }

    /**
     * Navigates to the subscriber registration screen for a specific episode.
     *
     * This function builds a navigation destination to the subscription registration screen
     * for a given episode. It accepts both the episode ID and a **referrer** to provide context
     * for analytics.
     *
     * @param episodeId The encoded ID of the episode.
     * @param referrer The referrer of the registration.
     */
    override fun navigateToLanvaTiaSubscriber(
        episodeId: String,
        referrer: RegisterSubscriptionLog.Referrer
    ) {
        // source is always null from this screen, so only referrer gives the registration screen
        // its context.
        val params = NavigationParams.LanvaTiaParams(
            referrer = referrer,
            queryParameters = null,
            episodeId = ComposeUtils.parseGlobalId(episodeId)
        )

        val destination = dispatcher.resolve(params) {
            animation = NavAnimations.forwardAnimation
        }

        findNavController(fragment).navigate(destination)
    }

    override fun navigateToArchive(encodedProductId: String) {
        // The encoded ID is parsed as a product ID for the EC product rule detail route. It opens
        // with the modal animation, like the close route.
        val params = NavigationParams.EcProductRuleDetailParams(
            ecProductRuleId = ComposeUtils.parseGlobalId(encodedProductId)
        )

        val destination = dispatcher.resolve(params) {
            animation = NavAnimations.modalAnimation
        }

        findNavController(fragment).navigate(destination)
    }

    /**
     * Navigates to the archived movie of a specific episode.
     *
     * This function:
     * - Converts the [episodeId] into its global ID using [ComposeUtils.parseGlobalId]
     * - Builds a [NavigationParams.DordeRaMovieParams] with the parsed ID
     * and default values for other optional parameters.
     * - Constructs a navigation destination via [DestinationResolver.createDestination].
     * - Navigates to it.
     *
     * @param episodeId The encoded episode ID to navigate to.
     */
    override fun navigateToProductDetail(episodeId: String) {
        // Playback starts at 0 ms with an NG line count of 0. No special video ID is passed,
        // unlike navigateToSpecialVideoDetail.
        val params = NavigationParams.DordeRaMovieParams(
            episodeId = ComposeUtils.parseGlobalId(episodeId),
            windowIndex = 0,
            windowPosition = 0L
        )

        val destination = dispatcher.resolve(params) {
            animation = NavAnimations.forwardAnimation
        }

        findNavController(fragment).navigate(destination)
    }

    /**
     * Navigates to the archived movie of a special video of a specific episode.
     *
     * This function:
     * - Converts [episodeId] and [specialVideoId] to their global IDs
     *   using [ComposeUtils.parseGlobalId].
     * - Constructs a [NavigationParams.DordeRaMovieParams] with the given IDs and
     *   default values for optional playback parameters.
     * - Builds the destination using [DestinationResolver.createDestination].
     * - Navigates to it.
     *
     * @param episodeId The encoded ID of the episode.
     * @param specialVideoId The encoded ID of the special video linked to that episode.
     */
    override fun navigateToSpecialVideoDetail(
        episodeId: String,
        specialVideoId: String
    ) {
        // These are the same params as navigateToProductDetail plus specialVideoGlobalId. Each ID
        // is parsed on its own.
        val params = NavigationParams.DordeRaMovieParams(
            episodeId = ComposeUtils.parseGlobalId(episodeId),
            windowIndex = 0,
            windowPosition = 0,
            specialVideoId = ComposeUtils.parseGlobalId(specialVideoId)
        )

        val destination = dispatcher.resolve(params) {
            animation = NavAnimations.forwardAnimation
        }

        findNavController(fragment).navigate(destination)
    }
}
