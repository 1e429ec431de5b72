/*
 * Renders the placeholder shown when there are no items on sale. It is a full-width column, padded
 * 16dp at the sides and 32dp at top and bottom, holding one line of medium-weight text in the
 * secondary colour. The caller's modifier is applied first, so the built-in width and padding sit
 * inside whatever it adds.
 */
package app.sales.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import textstyle.TextStyles
import theme.AppColors
import theme.AppTypography

@Composable
fun EmptyState(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "販売している商品はありません",
            color = AppColors.secondaryText,
            style = TextStyles.medium(AppTypography.bodyMedium),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
