/*
 * Shows the episode detail route on a Surface of the given color, taking its episode ID, view
 * model, router and cart header binding from the fragment, and passing listPadding on as
 * cartButtonSize.
 */
package app.episode2

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun EpisodeDetailContent(bgColor: Color, fragment: EpisodeDetailFragment, listPadding: Int) = Surface(
    modifier = Modifier,
    color = bgColor
) {
    // The cast throws ClassCastException if the fragment was opened with any other
    // NavigationParams type.
    EpisodeDetailScreen.EpisodeDetailRoute(
        encodedEpisodeId = (fragment.args as app.deeplink.NavigationParams.EpisodeDetailParams).encodedEpisodeId,
        viewModel = fragment.viewModel,
        router = fragment.viewModelFactory,
        ecProductCartButtonBinding = fragment.headerBinding,
        cartButtonSize = listPadding,
        onClose = { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() },
    )
}
