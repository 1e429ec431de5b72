/*
 * Shows one fixed message in secondary text color across the full width; a caller's modifier is
 * applied before the built-in width and padding.
 */
package app.ui.kana

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import textstyle.TextStyles
import theme.AppColors
import theme.AppTypography

@Composable
fun NotFoundMessage(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 32.dp)
    ) {
        // The text also fills the width, so it wraps inside the column's 16dp side padding.
        Text(
            text = "選択した項目では見つかりませんでした",
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.secondaryText,
            style = AppTypography.bodyMedium
        )
    }
}
