package app.archive2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.episode.CategoryTabTapHandler
import app.episode.ui3.CategoryTabClickHandler
import shop.LiveContent

/*
 * One category-tab row per section (CategoryTabListContent calls them),
 * each drawing its section's composable across the width and handing its taps to the tab's callbacks.
 */

/** The digests: every card reports its episode id; a gold archive's tap is logged first. */
@Composable
fun SpecialVideoItem(view: LiveContent.Digest, categoryId: String, onRecipeListClick: (String) -> Unit) {
    val onGoldClick = CategoryTabTapHandler({ onRecipeListClick(it as String) }, categoryId)
    showBroadcastItems(
        item = view,
        modifier = Modifier.fillMaxWidth(),
        onNormalClick = onRecipeListClick,
        onGoldClick = { onGoldClick(it) },
        onSpecialClick = { episodeId, _ -> onRecipeListClick(episodeId) },
    )
}

/** The related lives and products: a live reports its url, a product its product id. */
@Composable
fun ShopItem(view: LiveContent.RelatedLiveProduct, onChannelClick: (String) -> Unit, categoryId: String, onBannerClick: (String) -> Unit) {
    ItemList(
        item = view,
        modifier = Modifier.fillMaxWidth(),
        onUrlClick = onChannelClick,
        onProductClick = { productId, _ -> onBannerClick(productId) },
    )
}

/** The scheduled lives: a card reports its program id. */
@Composable
fun EpisodeItem(view: LiveContent.ScheduledLive, categoryId: String, onVideoClick: (String) -> Unit) {
    showIxroRix(item = view, modifier = Modifier.fillMaxWidth(), onEpisodeClick = { _, programId -> onVideoClick(programId) })
}

/** The planned programs: a card reports its program id; the program tap is logged first. */
@Composable
fun BannerItem(view: LiveContent.PlanningLive, categoryId: String, onVideoClick: (String) -> Unit) {
    val onProgramClick = CategoryTabClickHandler(onVideoClick, categoryId)
    showProgramGroups(item = view, modifier = Modifier.fillMaxWidth(), onRecipeClick = { onProgramClick(it) })
}

/** The ended programs: a card reports its program id; the program tap is logged first. */
@Composable
fun ProgramItem(view: LiveContent.Program, categoryId: String, onVideoClick: (String) -> Unit) {
    val onProgramClick = CategoryTabClickHandler(onVideoClick, categoryId)
    ArchiveComposables.renderArchiveList(item = view, modifier = Modifier.fillMaxWidth(), onItemClicked = { onProgramClick(it) })
}
