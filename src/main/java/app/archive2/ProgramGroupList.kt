/*
 * Lists planning-live program groups vertically within 8dp horizontal padding. Each ProgramDetails
 * block gets an 8dp gap above it, and a 16dp gap follows the last one.
 */
package app.archive2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import widget.SpacerLayout
import app.program.ui.ProgramDetails
import kotlinx.collections.immutable.toImmutableList
import shop.LiveContent

@Composable
fun showProgramGroups(
    item: LiveContent.PlanningLive,
    modifier: Modifier = Modifier,
    onRecipeClick: ((String) -> Unit)? = null
) {
    // Each group's recipes are converted to an immutable list, or passed as null when absent. A
    // recipe click forwards its string argument to onRecipeClick, which may be null to ignore
    // clicks. With an empty dataList only the final 16dp gap is drawn.
    Column(
        modifier = modifier.padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 番組グループリスト
        item.dataList.forEach { dataList ->
            // スペーサー
            SpacerLayout(Modifier.height(8.dp))
            // 番組グループ表示
            ProgramDetails(
                program = dataList,
                modifier = Modifier.fillMaxWidth(),
                recipes = dataList.recipes?.toImmutableList(),
                onClick = { onRecipeClick?.invoke(it) }
            )
        }
        // スペーサー
        SpacerLayout(Modifier.height(16.dp))
    }
}
