/*
 * Shows search results in one scrolling column: first the programs already loaded, then any paged
 * programs, then a spacer that clears the system bars. Every row uses the same card and forwards
 * taps to the same callback.
 */
package app.ui.kana

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.torvera.android.torvera_tv.feature.search_programs.SearchProgramsScreen
import app.live.SearchedProgram as Program

@Composable
fun ProgramList(
    programs: SearchProgramsScreen.ProgramsData,
    pagedPrograms: LazyPagingItems<Program>?,
    modifier: Modifier = Modifier,
    onItemClick: ((Program) -> Unit)? = null
) {
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        state = rememberLazyListState(),
        contentPadding = PaddingValues(top = 8.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // These rows always come first, so paged results are added after them rather than merged
        // with them.
        items(programs.data) { program ->
            ProgramItem(program, onClick = onItemClick)
        }
        if (pagedPrograms != null) {
            // Reading an index lets the paging library load more pages as the user scrolls near
            // the end; a null entry is a placeholder that has not loaded yet, and it produces an
            // empty item.
            items(pagedPrograms.itemCount) { index ->
                val program = pagedPrograms[index]
                if (program != null) {
                    ProgramItem(program, onClick = onItemClick)
                }
            }
        }
        item(content = itemLambda)
    }
}
