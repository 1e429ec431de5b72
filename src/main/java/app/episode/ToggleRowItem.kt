/*
 * Draws a two-way switch bound to the view model's tabToggle, then a 16 dp spacer.
 */
package app.episode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.episode.ui2.drawSwitch
import widget.SpacerLayout

@Composable
internal fun LazyItemScope.ToggleRowItem(
    viewModel: ProgramDetailViewModel,
) {
        // The column aligns children to start, but the switch's own align modifier centres it.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
        ) {
            // selected reads tabToggle from the current UI state. The episode side sets it true
            // through ShowProgressAction, and the shop side sets it false through
            // HideProgressAction.
            drawSwitch(
                selected = viewModel.getUiState().tabToggle,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onEpisodeClick = ShowProgressAction(viewModel),
                onShopClick = HideProgressAction(viewModel),
            )
        }
        SpacerLayout(modifier = Modifier.height(16.dp))
    }
