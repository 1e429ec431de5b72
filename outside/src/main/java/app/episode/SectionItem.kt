package app.episode

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.ui.showSalesNotice

/**
 * Section block framed by spacers: 16 dp above, and padding plus 16 dp below.
 */
internal class SectionItem(
    private val header: DeeplinkParser.SectionSpec.SectionHeader,
    private val content: () -> Unit,
    private val trailing: () -> Unit,
    private val padding: Float,
) : LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        changed: Int,
    ) {
        // This top gap stays fixed whatever padding is.
        SpacerLayout(modifier = Modifier.height(16.dp))
        showSalesNotice(
            title = header.title,
            subtitle = header.subtitle,
            content = content,
            trailing = trailing,
        )
        // The bottom gap grows with padding; for example, padding 24 gives 40 dp.
        SpacerLayout(modifier = Modifier.height((padding + 16).dp))
    }
}
