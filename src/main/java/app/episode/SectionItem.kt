/*
 * Lays out a sales-notice block between two spacers: 16 dp above, and padding plus 16 dp below.
 */
package app.episode

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.ui.showSalesNotice
import widget.SpacerLayout

@Composable
internal fun LazyItemScope.SectionItem(
    header: ProgramScreen.ShopViewItem.RecipeCardsNotes,
    content: () -> Unit,
    trailing: () -> Unit,
    padding: Float,
) {
        SpacerLayout(modifier = Modifier.height(16.dp))
        // The header's shipping and warning info fill the notice, and content and trailing become
        // its cancel and second click handlers.
        showSalesNotice(
            shippingNotice = header.shippingInfo,
            changeNotice = header.warningInfo,
            onCancelClick = content,
            onSecondClick = trailing,
        )
        // With padding 8f this bottom spacer is 24 dp.
        SpacerLayout(modifier = Modifier.height((padding + 16).dp))
    }
