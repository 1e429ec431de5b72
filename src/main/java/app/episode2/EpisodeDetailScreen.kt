/*
 * Builds the episode detail screen in Compose. The route hands the view model's screen state to a
 * shared state wrapper, whose retry re-fetches the episode and cart, and turns the router's
 * methods into callbacks. The content stacks the item list under a floating cart button and draws
 * a teacher card over both while one is selected. The list renders each view item through one
 * shared renderer, with a playback-state flow for the episode. The UI state class and the sealed
 * view-item types describe what is drawn, and selectEpisode decides between starting playback and
 * sending the user to registration.
 */
package app.episode2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.torvera.android.torvera_tv.core.data.model.Cart
import shop.Episode2
import shop.EpisodeGuest
import shop.Teacher2
import shop.User
import shop.V3Recipe
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import app.live.ProgramStatus
import app.analytics2.ComposeUtils
import app.binding2.EcProductCartButtonBinding
import app.cart.ui.CartButton
import app.cart.ui.TeacherCard
import app.screen.ScreenState
import app.screen.ScreenStateContent
import androidx.compose.foundation.lazy.rememberLazyListState
import theme.AppColors

object EpisodeDetailScreen {
    /**
     * Navigation targets supplied by the host; the route passes each method as a callback
     * reference, so calls go straight to the implementation.
     */
    interface EpisodeDetailRouter {
        fun navigateToCart()
        fun navigateToRecipe(recipe: V3Recipe)
        fun navigateToArchive(episodeId: String, part: Int, stampMs: Long)
        fun navigateToLive(episodeId: String)
        fun navigateToSpecialVideo(id: String, name: String)
        fun navigateToSpecialShopProduct(productId: Int)
        fun navigateToLanvaTiaSubscriber(id: String, refer: RegisterSubscriptionLog.Referrer)
    }

    @Composable
    fun EpisodeDetailRoute(
        encodedEpisodeId: String,
        viewModel: ComposeEpisodeDetailViewModel,
        router: EpisodeDetailRouter,
        ecProductCartButtonBinding: EcProductCartButtonBinding,
        modifier: Modifier = Modifier,
        cartButtonSize: Int? = null,
        onClose: () -> Unit,
    ) {
        // The retry lambda captures encodedEpisodeId, so a retry reloads the same episode and its
        // cart together.
        ScreenStateContent.StateContent(
            viewModel.getUiState().screenState,
            AppColors.background,
            { viewModel.fetchEpisodeDetailAndCart(encodedEpisodeId) },
            modifier,
        ) {
            val cart = viewModel.getUiState().cart
            // The size is given in pixels and converted to dp here.
            val cartButtonDp = cartButtonSize?.let { (it / LocalDensity.current.density).dp }
            EpisodeDetailContent(
                episodeId = encodedEpisodeId,
                viewModel = viewModel,
                cart = cart,
                binding = ecProductCartButtonBinding,
                cartButtonSize = cartButtonDp,
                onClose = onClose,
                onCartClick = router::navigateToCart,
                onLive = router::navigateToLive,
                onPlay = router::navigateToArchive,
                onSpecialVideo = router::navigateToSpecialVideo,
                onRecipeClick = router::navigateToRecipe,
                onSpecialShopProduct = router::navigateToSpecialShopProduct,
                onLanvaTiaSubscriber = router::navigateToLanvaTiaSubscriber,
            )
        }
    }

    @Composable
    fun EpisodeDetailContent(
        episodeId: String,
        viewModel: ComposeEpisodeDetailViewModel,
        cart: Cart?,
        binding: EcProductCartButtonBinding,
        cartButtonSize: Dp?,
        onClose: () -> Unit,
        onCartClick: () -> Unit,
        onLive: (episodeId: String) -> Unit,
        onPlay: (episodeId: String, part: Int, stampMs: Long) -> Unit,
        onSpecialVideo: (id: String, name: String) -> Unit,
        onRecipeClick: (V3Recipe) -> Unit,
        onSpecialShopProduct: (id: Int) -> Unit,
        onLanvaTiaSubscriber: (episodeId: String, refer: RegisterSubscriptionLog.Referrer) -> Unit,
    ) {
        // Box draws later children above earlier ones, so the cart button placed after the list
        // floats over its bottom edge rather than taking layout space.
        Box(modifier = Modifier.systemBarsPadding().fillMaxSize(), contentAlignment = Alignment.TopStart) {
            EpisodeList(
                episodeId = episodeId,
                viewModel = viewModel,
                cartButtonSize = cartButtonSize,
                onClose = onClose,
                onLive = onLive,
                onPlay = onPlay,
                onSpecialVideo = onSpecialVideo,
                onRecipeClick = onRecipeClick,
                onSpecialShopProduct = onSpecialShopProduct,
                onLanvaTiaSubscriber = onLanvaTiaSubscriber,
            )

            // The button appears only when the cart holds at least one EC order; a null cart or
            // one with no orders shows nothing.
            if (cart != null && cart.ecOrders.isNotEmpty()) {
                CartButton(
                    cart,
                    binding,
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(start = 28.dp, end = 28.dp, bottom = 24.dp),
                    onCartClick,
                )
            }
        }

        // This sits outside the Box and is emitted after it, so the full-size card covers the
        // whole screen. It stays visible as long as the UI state holds a non-null teacher.
        viewModel.getUiState().teacher?.let { teacher ->
            TeacherCard(
                teacher = teacher, modifier = Modifier.fillMaxSize()
            ) {
                // Dismissal only calls the view model; the card disappears only when a later state
                // has no teacher.
                viewModel.closeTeacherCard()
            }
        }
    }

    @Composable
    fun EpisodeList(
        episodeId: String,
        viewModel: ComposeEpisodeDetailViewModel,
        cartButtonSize: Dp?,
        onClose: () -> Unit,
        onLive: (episodeId: String) -> Unit,
        onPlay: (episodeId: String, part: Int, stampMs: Long) -> Unit,
        onSpecialVideo: (id: String, name: String) -> Unit,
        onRecipeClick: (V3Recipe) -> Unit,
        onSpecialShopProduct: (id: Int) -> Unit,
        onLanvaTiaSubscriber: (episodeId: String, refer: RegisterSubscriptionLog.Referrer) -> Unit,
    ) {
        val context = LocalContext.current

        // Keying remember on viewModel and episodeId builds the shared flow once per pair instead
        // of on every recomposition. SharingStarted.Lazily starts the upstream on the first
        // collector and keeps it in viewModelScope after that.
        val episodes = remember(viewModel, episodeId) {
            viewModel.playbackStates
                .getWindowContent(ComposeUtils.parseGlobalId(episodeId))
                .shareIn(viewModel.viewModelScope, SharingStarted.Lazily)
        }.collectAsState(initial = emptyList())

        val viewer = viewModel.getUiState().viewer
        // One list state is shared by every row, so any renderer can read or drive the scroll
        // position.
        val listState = rememberLazyListState()
        LazyColumn(modifier = Modifier.fillMaxSize().background(AppColors.background), state = listState) {
            // Rows are created by index count, and each renderer receives the whole item list plus
            // its index to pick its own item. The renderer returns a function that is then invoked
            // with the lazy item scope and that index.
            items(viewModel.getUiState().viewItems.size) { index ->
                ContentItemRenderer(
                    items = viewModel.getUiState().viewItems,
                    title = episodeId,
                    viewModel = viewModel,
                    details = viewer,
                    guestsState = episodes,
                    listState = listState,
                    context = context,
                    onRefresh = onClose,
                    onTap = onLive,
                    onAction = onPlay,
                    onSelect = onSpecialVideo,
                    onRecipeClick = onRecipeClick,
                    onIndexChange = onSpecialShopProduct,
                    onPlay = onLanvaTiaSubscriber,
                )(this, index)
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }

    /**
     * With the defaults, a new state reports Loaded with no rows, no viewer, no teacher and no
     * cart, so the screen shows an empty list and no cart button.
     */
    data class EpisodeDetailUiState(
        val screenState: ScreenState = ScreenState.Loaded,
        val viewItems: List<EpisodeDetailViewItem> = emptyList(),
        val viewer: User? = null,
        val teacher: Teacher2? = null,
        val showEndedEpisodeMore: Boolean = false,
        val programId: String? = null,
        val endedEpisodesCursor: String? = null,
        val isSubscribed: Boolean = false,
        val cart: Cart? = null,
    )

    /**
     * Each subclass describes one row kind in the detail list; the view model fills viewItems with
     * these in display order.
     */
    sealed class EpisodeDetailViewItem {
        data class CoverImageItem(val coverImageUrl: String) :
            EpisodeDetailViewItem()

        /**
         * selectEpisode reads the hasArchive flag and archiveUrl separately, so both must agree
         * before an archive counts as playable.
         */
        data class PlayButtonListItem(
            val episodeId: String,
            val specialVideoId: String?,
            val archiveUrl: String?,
            val episodeStatus: ProgramStatus,
            val hasSpecialVideo: Boolean,
            val hasArchive: Boolean,
            val isSpecialLive: Boolean,
        ) : EpisodeDetailViewItem()

        /**
         * Both dimensions default to 0, so a bare MarginItem adds no space.
         */
        data class MarginItem(val width: Int = 0, val height: Int = 0) : EpisodeDetailViewItem()

        data class TitleItem(
            val episodeId: String,
            val startsAt: OffsetDateTime?,
            val endsAt: OffsetDateTime?,
            val part: Int,
            val title: String,
            val promotionText: String?,
            val socialShareText: String,
            val isSpecialLive: Boolean,
        ) : EpisodeDetailViewItem()

        data class DescriptionItem(
            val text: String, val isCancelled: Boolean
        ) : EpisodeDetailViewItem()

        data class TeacherListItem(val teacher: Teacher2?) :
            EpisodeDetailViewItem()

        data class GuestListItem(val guests: List<EpisodeGuest>) :
            EpisodeDetailViewItem()

        data class RecipeListItem(val recipes: List<V3Recipe>) :
            EpisodeDetailViewItem()

        /**
         * hasNextPage and endCursor carry the paging position for loading more ended episodes.
         */
        data class EndedEpisodeListItem(
            val endedEpisodes: List<Episode2>,
            val hasNextPage: Boolean,
            val endCursor: String?,
        ) : EpisodeDetailViewItem()
    }

    /**
     * Uses only the item's special-live flag, archive flag, archive URL and episode ID; part and
     * archiveStampMs pass through to onPlay unchanged.
     */
    fun selectEpisode(
        item: EpisodeDetailViewItem.PlayButtonListItem,
        part: Int,
        archiveStampMs: Long,
        isSubscribeRequired: Boolean,
        onPlay: (String, Int, Long) -> Unit,
        onNavigateToRegister: (String, RegisterSubscriptionLog.Referrer) -> Unit,
    ) {
        // Play when a special live is allowed or an archive URL exists; otherwise go to registration.
        val isSpecial = item.isSpecialLive && isSubscribeRequired
        // hasArchive true with an archiveUrl of null or "" still yields false.
        val canPlayArchive = item.hasArchive && !item.archiveUrl.isNullOrEmpty()

        // Example: isSpecialLive false, hasArchive true and archiveUrl null make both flags false,
        // so the user goes to registration.
        if (!isSpecial && !canPlayArchive) {
            onNavigateToRegister(
                item.episodeId,
                RegisterSubscriptionLog.Referrer.REGULAR_ARCHIVED_EPISODE
            )
        } else {
            // Example: isSpecialLive true and isSubscribeRequired true play the episode even with
            // no archive URL.
            onPlay(item.episodeId, part, archiveStampMs)
        }
    }
}
