/*
 * Builds a Compose program detail screen whose list switches, by the uiState.tabToggle flag,
 * between an episode tab and a shop tab. Screen reads ProgramDetailViewModel.uiState and hands its
 * values to ScreenBody, wrapped in ScreenStateLayout, and passes Router methods down as plain
 * function references. ScreenBody always shows the cover, teacher, description and toggle rows,
 * then either the episode view items followed by paged episodes, or the shop sections with a cart
 * button pinned to the bottom. The sealed types EpisodeViewItem and ShopViewItem decide which
 * composable draws each row. Data flows down from the view model as parameters, and clicks flow
 * back up through lambdas to the Router or to the view model.
 */
package app.episode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.common.BadgeActiveColor
import app.common.BadgeContentColor
import app.common.BadgeInactiveColor
import app.common.LoadingOverlayColor
import app.common.ScreenBackgroundColor
import app.screen.ScreenState
import app.screen.PullRefreshScreen.PullRefresh as ScreenStateLayout
import app.cart.ui.ItemDivider as LoadingIndicator
import app.cart.ui.V3CartButton as V3EcProductCartButton
import app.binding2.CardItemBinding
import shop.Episode2 as Episode
import shop.RecipeCardProduct
import shop.SpecialShopProduct
import shop.Teacher2 as Teacher
import shop.User
import shop.V3Cart
import app.model.ProductPublicationStatus as ProductStatus
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog

/**
 * Groups the screen's state types, navigation contract and composables under one name, so callers
 * write ProgramScreen.Screen, ProgramScreen.UiState and so on.
 */
object ProgramScreen {

     /**
      * The snapshot the screen renders: tabToggle true shows episodes, false shows shop sections
      * plus the cart button; Screen turns a null coverImageUrl or description into an empty string
      * before drawing; selectedItems and orderItems map a String key to an Int and are not read in
      * this file.
      */
     data class UiState(
         val screenState: ScreenState = ScreenState.Loaded,
         val tabToggle: Boolean = true,
         val viewer: User? = null,
         val episodeViewItems: List<EpisodeViewItem> = emptyList(),
         val shopViewItems: List<ShopViewItem> = emptyList(),
         val coverImageUrl: String? = null,
         val description: String? = null,
         val teacher: Teacher? = null,
         val cart: V3Cart? = null,
         val selectedItems: MutableMap<String, Int> = mutableMapOf(),
         val orderItems: MutableMap<String, Int> = mutableMapOf(),
     )

     /**
      * Each subclass wraps one Episode and selects its row composable in ScreenBody: Scheduled
      * uses ShowSectionItem, OnAir uses EpisodeSectionItem, Converting uses EpisodeRowItem, Ended
      * uses EpisodeItemContent and SpecialVideo uses SpecialEpisodeItemContent.
      */
     sealed class EpisodeViewItem {
         data class OnAir(val episode: Episode) : EpisodeViewItem()
         data class Scheduled(val episode: Episode) : EpisodeViewItem()
         data class Ended(val episode: Episode) : EpisodeViewItem()
         data class Converting(val episode: Episode) : EpisodeViewItem()
         /**
          * The only case with a second id, rendered together with the two-String
          * navigateToSpecialVideo callback.
          */
         data class SpecialVideo(val episode: Episode, val specialVideoId: String) : EpisodeViewItem()
     }

     /**
      * Sections of the shop tab, drawn in the order the list holds them, so one list can mix
      * headers, products, recipe cards, notes and spacers.
      */
     sealed class ShopViewItem {
         data class Header(val title: String) : ShopViewItem()
         data class ProduceItems(val items: List<SpecialShopProduct>) : ShopViewItem()
         data class RecipeCards(val recipeCards: List<RecipeCardProduct>) : ShopViewItem()
         /**
          * Either note may be null; both are passed as a whole to SectionItem.
          */
         data class RecipeCardsNotes(val shippingInfo: String?, val warningInfo: String?) : ShopViewItem()
         data object Empty : ShopViewItem()
         /**
          * Height is a plain Int that ScreenBody turns into dp, so 24 gives a 24.dp gap.
          */
         data class Spacer(val height: Int) : ShopViewItem()
     }

     /**
      * Navigation contract implemented outside the screen; Screen only passes these methods on as
      * function references, and nothing here navigates by itself.
      */
     interface Router {
         fun popBackStack()

         fun navigateToSctWebPage()

         fun navigateToTermsOfSpecialShopWebPage()

         fun navigateToCart()

         fun navigateToLive(episodeId: String)

         fun navigateToLanvaTiaSubscriber(id: String, referrer: RegisterSubscriptionLog.Referrer)

         fun navigateToArchive(episodeId: String)

         fun navigateToProductDetail(productId: String)

         fun navigateToSpecialVideoDetail(episodeId: String, specialVideoId: String)
     }

     @Composable
     fun Screen(
         programId: String,
         viewModel: ProgramDetailViewModel,
         v3EcProductCartButtonBinding: CardItemBinding,
         windowInsetPx: Int,
         router: Router,
         modifier: Modifier = Modifier,
     ) {
         // Both lambdas given to ScreenStateLayout do the same thing, reloading through
         // viewModel.load(programId).
         ScreenStateLayout(
             viewModel.uiState.screenState,
             { viewModel.load(programId) },
             { viewModel.load(programId) },
             modifier,
         ) {
             // Arguments are positional, so their order must follow ScreenBody's parameter list
             // exactly; several callbacks share the type (String) -> Unit, so a reordering still
             // compiles. A null episodePagingFlow yields null episodes and no paged rows, and the
             // inset is converted with the current density, so 48 px at density 2.0 becomes 24.dp.
             ScreenBody(
                 viewModel.uiState.screenState,
                 viewModel.uiState.viewer,
                 viewModel.uiState.coverImageUrl ?: "",
                 viewModel.uiState.teacher,
                 viewModel.uiState.description ?: "",
                 viewModel.episodePagingFlow?.collectAsLazyPagingItems(),
                 viewModel,
                 with(LocalDensity.current) { windowInsetPx.toDp() },
                 v3EcProductCartButtonBinding,
                 router::popBackStack,
                 router::navigateToLive,
                 // EpisodeNavigator opens the archived movie in navigateToProductDetail and the product in navigateToArchive.
                 router::navigateToProductDetail,
                 router::navigateToArchive,
                 router::navigateToSpecialVideoDetail,
                 router::navigateToLanvaTiaSubscriber,
                 router::navigateToSctWebPage,
                 router::navigateToTermsOfSpecialShopWebPage,
                 router::navigateToCart,
                 { episode -> viewModel.toggleFavorite(programId, episode) },
                 cart = viewModel.uiState.cart,
             )
         }
     }

     /**
      * Besides its parameters it reads tabToggle, the two view item lists and screenState straight
      * from viewModel.uiState, so changes there recompose it.
      */
     @Composable
     fun ScreenBody(
         screenState: ScreenState,
         viewer: User?,
         coverImageUrl: String,
         teacher: Teacher?,
         description: String,
         episodes: LazyPagingItems<Episode>?,
         viewModel: ProgramDetailViewModel,
         windowInset: Dp,
         v3EcProductCartButtonBinding: CardItemBinding,
         popBackStack: () -> Unit,
         navigateToLive: (String) -> Unit,
         navigateToArchive: (String) -> Unit,
         navigateToProductDetail: (String) -> Unit,
         navigateToSpecialVideo: (String, String) -> Unit,
         navigateToLanvaTiaSubscriber: (String, RegisterSubscriptionLog.Referrer) -> Unit,
         navigateToSctWebPage: () -> Unit,
         navigateToTermsOfSpecialShopWebPage: () -> Unit,
         onClickCartButton: () -> Unit,
         onClickFavoriteButton: (Episode) -> Unit,
         modifier: Modifier = Modifier,
         cart: V3Cart? = null,
     ) {
         // Nothing is drawn until the viewer is known.
         if (viewer == null) return

         // One remembered list state serves both tabs, so flipping tabToggle changes the rows but
         // does not reset the scroll offset by itself.
         val listState = rememberLazyListState()
         Box(modifier.fillMaxSize().background(ScreenBackgroundColor)) {
             LazyColumn(state = listState) {
                 // These four rows head both tabs; ToggleRowItem receives the view model, which
                 // holds tabToggle.
                 item { CoverImageHeader(coverImageUrl, windowInset, popBackStack) }
                 item { ImageItem(teacher) }
                 item { DescriptionSection(description) }
                 item { ToggleRowItem(viewModel) }
                 if (viewModel.uiState.tabToggle) {
                     // Every episode view item becomes exactly one lazy item; the when is
                     // exhaustive over the sealed class, so a new subclass needs a branch here.
                     for (viewItem in viewModel.uiState.episodeViewItems) {
                         when (viewItem) {
                             is EpisodeViewItem.Scheduled -> item {
                                 ShowSectionItem(viewItem, onClickFavoriteButton)
                             }
                             is EpisodeViewItem.OnAir -> item {
                                 EpisodeSectionItem(
                                     viewItem,
                                     onClickFavoriteButton,
                                     viewer,
                                     navigateToLanvaTiaSubscriber,
                                     navigateToLive,
                                 )
                             }
                             is EpisodeViewItem.Converting -> item {
                                 EpisodeRowItem(viewItem, onClickFavoriteButton)
                             }
                             is EpisodeViewItem.Ended -> item {
                                 EpisodeItemContent(
                                     viewItem,
                                     navigateToArchive,
                                     navigateToLanvaTiaSubscriber,
                                     onClickFavoriteButton,
                                 )
                             }
                             is EpisodeViewItem.SpecialVideo -> item {
                                 SpecialEpisodeItemContent(
                                     viewItem,
                                     viewer,
                                     navigateToSpecialVideo,
                                     navigateToLanvaTiaSubscriber,
                                 )
                             }
                         }
                     }
                     // Paged episodes come after the fixed view items and are all drawn as Ended
                     // rows; indexing into LazyPagingItems lets Paging load more as rows are
                     // reached, and a null placeholder draws nothing.
                     if (episodes != null) {
                         items(episodes.itemCount) { index ->
                             episodes[index]?.let { episode ->
                                 EpisodeItemContent(
                                     EpisodeViewItem.Ended(episode),
                                     navigateToArchive,
                                     navigateToLanvaTiaSubscriber,
                                     onClickFavoriteButton,
                                 )
                             }
                         }
                     }
                 } else {
                     for (viewItem in viewModel.uiState.shopViewItems) {
                         when (viewItem) {
                             is ShopViewItem.Header -> item { TitleTextItem(viewItem.title) }
                             is ShopViewItem.ProduceItems -> {
                                 // Products on sale come first, the rest follow.
                                 val (openItems, closedItems) =
                                     viewItem.items.partition { it.publicationStatus == ProductStatus.OPEN }
                                 // Partition keeps the original order inside each group, so items
                                 // [A open, B closed, C open] give rows A, C, B; each row gets its
                                 // whole group list and its index, not a single product.
                                 itemsIndexed(openItems) { index, _ ->
                                     SeriesRowContent(openItems, viewModel, screenState, navigateToProductDetail, index)
                                 }
                                 itemsIndexed(closedItems) { index, _ ->
                                     SeriesRowContent(closedItems, viewModel, screenState, navigateToProductDetail, index)
                                 }
                                 // Trailing gap equal to the window inset, so the last product row
                                 // can scroll clear of the bottom edge.
                                 item { Spacer(Modifier.height(windowInset)) }
                             }
                             is ShopViewItem.RecipeCards -> {
                                 // Recipe cards follow the same open-first ordering as products,
                                 // but no trailing spacer is added after them.
                                 val (openCards, closedCards) =
                                     viewItem.recipeCards.partition { it.publicationStatus == ProductStatus.OPEN }
                                 itemsIndexed(openCards) { index, _ ->
                                     ItemListContent(openCards, viewModel, screenState, index)
                                 }
                                 itemsIndexed(closedCards) { index, _ ->
                                     ItemListContent(closedCards, viewModel, screenState, index)
                                 }
                             }
                             is ShopViewItem.RecipeCardsNotes -> item {
                                 // Receives windowInset.value, the raw Float inside the Dp, rather
                                 // than a Dp.
                                 SectionItem(
                                     viewItem,
                                     navigateToSctWebPage,
                                     navigateToTermsOfSpecialShopWebPage,
                                     windowInset.value,
                                 )
                             }
                             is ShopViewItem.Spacer -> item { Spacer(Modifier.height(viewItem.height.dp)) }
                             // Empty is a data object, so it is matched by value without is.
                             ShopViewItem.Empty -> item { EmptyShopItems() }
                         }
                     }
                 }
             }
             // The cart button appears only on the shop tab; as a later child of the Box it is
             // drawn over the list and pinned to the bottom center.
             if (!viewModel.uiState.tabToggle) {
                 Column(Modifier.align(Alignment.BottomCenter)) {
                     V3EcProductCartButton(
                         cart,
                         v3EcProductCartButtonBinding,
                         Modifier.padding(start = 28.dp, end = 28.dp),
                         onClickCartButton,
                     )
                     // Lifts the button above the inset plus 16.dp, so a 24.dp inset leaves a
                     // 40.dp gap below it.
                     Spacer(Modifier.height(windowInset + 16.dp))
                 }
             }
             // Drawn last in the Box, so while screenState is Loading the overlay covers both the
             // list and the cart button.
             if (viewModel.uiState.screenState == ScreenState.Loading) {
                 LoadingIndicator(Modifier.fillMaxSize().background(LoadingOverlayColor))
             }
         }
     }

    /**
     * Each status bundles a badge label with background, content and border colors; in every case
     * below the border color equals the background color, and this type is not referenced
     * elsewhere in this file.
     */
    sealed class BroadcastStatus(val label: String, val color: Color, val contentColor: Color, val borderColor: Color) {

        data object OnAir : BroadcastStatus("ライブ配信中", BadgeActiveColor, BadgeContentColor, BadgeActiveColor)
        data object Scheduled : BroadcastStatus("配信予定", BadgeActiveColor, BadgeContentColor, BadgeActiveColor)
        data object Converting : BroadcastStatus("アーカイブ準備中", BadgeInactiveColor, BadgeContentColor, BadgeInactiveColor)
        data object Archived : BroadcastStatus("アーカイブ配信中", BadgeActiveColor, BadgeContentColor, BadgeActiveColor)
        data object Cancelled : BroadcastStatus("配信中止", BadgeInactiveColor, BadgeContentColor, BadgeInactiveColor)
        data object Expired : BroadcastStatus("アーカイブ配信終了", BadgeInactiveColor, BadgeContentColor, BadgeInactiveColor)
        /**
         * Uses BadgeContentColor for all three colors, so background and content share one color,
         * and its label is empty.
         */
        data object Unknown : BroadcastStatus("", BadgeContentColor, BadgeContentColor, BadgeContentColor)
    }

    }
