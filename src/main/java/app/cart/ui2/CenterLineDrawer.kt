/*
 * Extends a path with two segments sized from the given Size: first to the horizontal centre at
 * half the height, then to the top-right corner.
 */
package app.cart.ui2

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

object CenterLineDrawer : Function3<Path, Size, LayoutDirection, Unit> {
    override fun invoke(
        statusRect: Path,
        dashWidth: Size,
        canvas: LayoutDirection,
    ) {
        val verticalPadding = dashWidth.height
        val xPosition = dashWidth.width
        val yOffset = verticalPadding / 2

        // For a 100x40 size this draws to (50, 20) and then to (100, 0).
        statusRect.lineTo(
            xPosition / 2,
            yOffset,
        )
        statusRect.lineTo(
            xPosition,
            0.0f,
        )
    }
}
