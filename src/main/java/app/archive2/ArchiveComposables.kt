/*
 * Draws a list of past programs from a LiveContent.Program: a heading, then one ProgramDetails
 * card for each dataList entry, and passes click ids up to the caller's optional callback.
 */
package app.archive2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.ui.showSectionTitle as SectionTitle
import app.program.ui.ProgramDetails
import kotlinx.collections.immutable.toImmutableList
import shop.LiveContent

internal object ArchiveComposables {
    @Composable
    internal fun renderArchiveList(
        item: LiveContent.Program,
        modifier: Modifier = Modifier,
        onItemClicked: ((String) -> Unit)? = null,
    ) {
        // The outer column takes the caller's modifier, and only the inner column adds 8dp side
        // padding, so the heading is not indented with the cards.
        Column(modifier = modifier) {
            Spacer(Modifier.height(16.dp))
            SectionTitle("過去の配信番組")
            Column(modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp)) {
                // An empty dataList still shows the heading and spacers, and every card gets an
                // 8dp gap above it.
                item.dataList.forEach { program ->
                    Spacer(Modifier.height(8.dp))
                    // Clicks are dropped when onItemClicked is null; recipes stays null for a
                    // program without recipes.
                    ProgramDetails(
                        program = program,
                        recipes = program.recipes?.toImmutableList(),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onItemClicked?.invoke(it) }
                    )
                }
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
