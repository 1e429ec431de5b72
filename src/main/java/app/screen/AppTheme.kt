/*
 * Holds the app's Material colors, shapes and body text style, and applies them to a composable
 * tree by wrapping it in MaterialTheme.
 */
package app.screen

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

 object AppTheme {

        /**
         * Only primary is set here; every other color keeps its lightColors default.
         */
        val colors: Colors = lightColors(primary = ThemeColors.orange)
        /**
         * Small and medium components get 4 dp rounded corners, while large ones stay square at 0
         * dp.
         */
        val shapes: Shapes = Shapes(
            small = RoundedCornerShape(4.dp),
            medium = RoundedCornerShape(4.dp),
            large = RoundedCornerShape(0.dp),
        )
        /**
         * This resolves to Material's Typography, because an explicit import outranks the
         * same-package app.screen.Typography object.
         */
        val typography: Typography = Typography(
            body1 = TextStyle(
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
            ),
        )

    /**
     * Callers write AppTheme.AppTheme { ... }, and everything inside content reads these values
     * through MaterialTheme.
     */
    @Composable
    fun AppTheme(content: @Composable () -> Unit) {
        MaterialTheme(
            colors = colors,
            typography = typography,
            shapes = shapes,
            content = content,
        )
    }
}
