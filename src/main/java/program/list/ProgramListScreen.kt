/*
 * Draws the paged program list in Compose and defines the router contract that reports taps. The
 * list collects the view model's paging flow and renders one detail card per loaded item, with a
 * gap above each card and a spacer at the bottom.
 */
package program.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.collections.immutable.toImmutableList
import app.program.ui.ProgramDetails
import shop.V3Program
import app.screen.ThemeColors

object ProgramListScreen {
    
    interface ProgramRouter {
        fun onProgramSelected(programId: String)
    }
    
    @Composable
    fun ProgramListContent(viewModel: ProgramViewModel, router: ProgramRouter, modifier: Modifier = Modifier) {
        // Collecting here ties paging to the composition, so reading an index below can trigger
        // loading of further pages.
        val programs = viewModel.programsFlow.collectAsLazyPagingItems()
        
        Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
            LazyColumn(modifier = modifier.background(ThemeColors.offWhite, RectangleShape).padding(horizontal = 8.dp)) {
                items(programs.itemCount) { index ->
                    val program = programs[index]
                    
                    // Slots that are not loaded yet come back null and render nothing, not even
                    // the spacer.
                    if (program != null) {
                        Spacer(Modifier.height(8.dp))
                        // The card's click lambda supplies the program id, which goes straight to
                        // the router.
                        ProgramDetails(program, program.recipes?.toImmutableList(), Modifier.fillMaxWidth()) {
                            router.onProgramSelected(it)
                        }
                    }
                }
                // This trailing spacer comes after the last item, so it is present even when the
                // list is empty.
                item {
                    Spacer(Modifier.height(16.dp))
                }
            }
        }
    }

    /**
     * Holds a plain list of programs that defaults to empty, while the list above reads paging
     * items instead.
     */
    data class UiState(val programs: List<V3Program> = emptyList())
}
