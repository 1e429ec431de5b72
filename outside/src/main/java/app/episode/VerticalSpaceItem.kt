/*
 * Emits one spacer as a lazy list item, taking its height directly from the SectionSpacer spec it
 * was built with and adding no extra padding.
 */
package app.episode

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class VerticalSpaceItem(
    private val spacer: DeeplinkParser.SectionSpec.SectionSpacer,
) : LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        changed: Int,
    ) {
        SpacerLayout(modifier = Modifier.height(spacer.height))
    }
}
