/*
 * Draws one row with a total label on the left and the tax-included yen amount on the right, on
 * the section background with padding.
 */
package purchasehistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.SectionBackground
import app.theme.TextPrimary

@Composable
fun TotalAmountRow(
	total: Int,
	modifier: Modifier = Modifier,
) {
	Row(
		modifier = modifier
			.background(SectionBackground, RectangleShape)
			.padding(horizontal = 16.dp, vertical = 8.dp)
	) {
		// A weight of 1 lets the label take the leftover width, which pushes the amount to the end
		// of the row.
		Text(
			text = "合計",
			modifier = Modifier.weight(1f),
			fontSize = 14.sp,
			fontWeight = FontWeight.Medium,
			color = TextPrimary
		)
		Text(
			text = String.format("%,d", total) + "円(税込)",
			fontSize = 14.sp,
			fontWeight = FontWeight.Medium,
			color = TextPrimary
		)
	}
}
