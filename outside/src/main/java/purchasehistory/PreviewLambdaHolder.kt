/*
 * Holds one stored composable lambda that draws a full-width TerminalCheckButton labeled "端末確認 OK"
 * with 14sp text and theme colors.
 */
package purchasehistory

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.cart.ui.TerminalCheckButton
import app.theme.AccentColor
import app.theme.SectionBackground

object PreviewLambdaHolder {
	val previewLambda = @Composable {
		TerminalCheckButton(
			"端末確認 OK",
			14.sp,
			AccentColor,
			SectionBackground,
			AccentColor,
			Modifier.fillMaxWidth()
		)
	}
}
