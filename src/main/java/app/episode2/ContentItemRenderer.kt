/*
 * Draws one row of the episode detail lazy list. invoke receives a row index, fetches that item
 * from the list captured at construction, and picks the composable that matches its
 * EpisodeDetailViewItem subtype. The constructor holds the callbacks, the view model and the
 * context. Each row wraps the ones it needs in small function objects, such as
 * EpisodeToggleHandler or the click handlers, before handing them to the child composable.
 * Subscription and playback state are read at composition time, from viewModel.getUiState() and
 * guestsState.value.
 */
package app.episode2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.CartCardContent
import app.components.DescriptionText
import app.cart.ui.TeacherCard
import app.episode2.EpisodeDetailScreen.EpisodeDetailViewItem
import app.theme.ItemBackground
import kotlinx.collections.immutable.toImmutableList
import app.playback.EpisodePlaybackState
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog.Referrer
import shop.User
import shop.V3Recipe

/**
 * Built once with the full row list and callbacks, and the same instance serves every index. The
 * list given here must therefore match the list the lazy layout counts its items from.
 */
class ContentItemRenderer(
    private val items: List<EpisodeDetailViewItem>,
    private val listState: LazyListState,
    private val onRefresh: () -> Unit,
    private val viewModel: ComposeEpisodeDetailViewModel,
    private val onRecipeClick: (V3Recipe) -> Unit,
    private val onIndexChange: (Int) -> Unit,
    private val guestsState: State<List<EpisodePlaybackState>>,
    private val title: String,
    private val details: User?,
    private val onPlay: (String, Referrer) -> Unit,
    private val onTap: (String) -> Unit,
    private val onAction: (String, Int, Long) -> Unit,
    private val onSelect: (String, String) -> Unit,
    private val context: Context,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Hands the constructor values over as arguments, while listState, onRefresh, viewModel,
        // onSelect and context are read straight from fields inside invokeImpl.
        invokeImpl(
            items = items,
            index = index,
            title = title,
            details = details,
            guestsState = guestsState,
            onRecipeClick = onRecipeClick,
            onIndexChange = onIndexChange,
            onPlay = onPlay,
            onTap = onTap,
            onAction = onAction,
        )
    }

    @Composable
    private fun invokeImpl(
        items: List<EpisodeDetailViewItem>,
        index: Int,
        title: String,
        details: User?,
        guestsState: State<List<EpisodePlaybackState>>,
        onRecipeClick: (V3Recipe) -> Unit,
        onIndexChange: (Int) -> Unit,
        onPlay: (String, Referrer) -> Unit,
        onTap: (String) -> Unit,
        onAction: (String, Int, Long) -> Unit,
    ) {
        // index must lie in 0 until items.size: with 7 items, index 7 throws
        // IndexOutOfBoundsException, so the lazy list's item count has to come from this same
        // list.
        val item = items[index]
        when (item) {
            is EpisodeDetailViewItem.CoverImageItem -> {
                // The cover row is the only one given listState and onRefresh, and its height
                // follows the content's intrinsic maximum.
                CartCardContent(
                    item.coverImageUrl,
                    Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                    listState,
                    onRefresh,
                )
            }
            is EpisodeDetailViewItem.TitleItem -> {
                // isSubscribed is read from the view model each time this row composes, while
                // EpisodeToggleHandler reads it again at click time, so the toggle flips the value
                // current at the click. OpenUrlAction and EpisodeToggleHandler are created anew on
                // each recomposition, not remembered.
                TitleSection(
                    isSubscribed = viewModel.getUiState().isSubscribed,
                    title = item.title,
                    subtitle = item.promotionText,
                    startTime = item.startsAt,
                    endTime = item.endsAt,
                    part = item.part,
                    episodeId = item.episodeId,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ItemBackground)
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    isSpecialLive = item.isSpecialLive,
                    onShare = OpenUrlAction(context, item),
                    onToggleSubscription = EpisodeToggleHandler(viewModel),
                )
            }
            is EpisodeDetailViewItem.TeacherListItem -> {
                // A null teacher emits nothing, leaving this row empty.
                item.teacher?.let {
                    TeacherCard(
                        it,
                        Modifier
                            .fillMaxWidth()
                            .background(ItemBackground)
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    )
                }
            }
            is EpisodeDetailViewItem.DescriptionItem -> {
                // Most rows share full width, ItemBackground and 16dp padding on start, top and
                // end but none at the bottom, so the space between rows comes from each row's top
                // padding.
                DescriptionText(
                    text = item.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ItemBackground)
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    isCancelled = item.isCancelled,
                )
            }
            is EpisodeDetailViewItem.PlayButtonListItem -> {
                // Reading guestsState.value here makes this row recompose when that State changes,
                // and the list is converted to an immutable list each time. The four click
                // handlers each combine this item with details and the callbacks they forward to.
                showActions(
                    episodeId = item.episodeId,
                    isSpecialVideoVisible = item.hasSpecialVideo,
                    episodeStatus = item.episodeStatus,
                    specialVideoId = item.specialVideoId ?: "",
                    playbackState = guestsState.value.toImmutableList(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ItemBackground)
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    onLiveClick = SpecialLiveClickHandler(title, details, item, onPlay, onTap),
                    onArchiveClick = ArchiveBeginningClickHandler(viewModel, details, item, onAction, onPlay),
                    onContinueClick = ArchiveClickHandler(viewModel, details, item, onAction, onPlay),
                    onSpecialVideoClick = SpecialVideoClickHandler(item, details, onSelect, onPlay),
                )
            }
            is EpisodeDetailViewItem.GuestListItem -> {
                GuestList(
                    guests = item.guests.toImmutableList(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ItemBackground)
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                )
            }
            is EpisodeDetailViewItem.RecipeListItem -> {
                val recipes = item.recipes.toImmutableList()
                // remember keyed on the callback keeps one handler object across recompositions
                // while the same lambda instance is passed, and builds a new one when the caller
                // passes a different lambda.
                val recipeSelectHandler = remember(onRecipeClick) { RecipeSelectHandler(onRecipeClick) }
                val indexSelectHandler = remember(onIndexChange) { IndexSelectHandler(onIndexChange) }
                RecipeList(
                    recipes = recipes,
                    onRecipeClick = recipeSelectHandler,
                    onIndexChange = indexSelectHandler,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ItemBackground)
                        .padding(top = 16.dp),
                )
            }
            is EpisodeDetailViewItem.EndedEpisodeListItem -> {
            }
            is EpisodeDetailViewItem.MarginItem -> {
                // A zero-by-zero Spacer, so this row takes up no space of its own.
                Spacer(modifier = Modifier.size(0.dp, 0.dp))
            }
            else -> {
            }
        }
    }
}
