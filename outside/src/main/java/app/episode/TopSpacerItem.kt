/*
 * Emits one vertical spacer as a lazy list item, with its height set to the given padding plus 16
 * dp.
 */
package app.episode

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class TopSpacerItem(
    private val padding: Float,
) : LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        changed: Int,
    ) {
        SpacerLayout(
            modifier =
                Modifier
                    .height(
                        height = (padding + 16).dp,
                    ),
        )
    }
}
