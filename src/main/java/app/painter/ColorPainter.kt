/*
 * Fills the entire DrawScope with a single color, taking alpha and color filter from Painter.draw
 * and applying them itself rather than through a layer.
 */
package app.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope

class ColorPainter(private val color: Color) : Painter() {
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    /**
     * An unspecified intrinsic size makes the painter fill whatever size layout provides.
     */
    override val intrinsicSize: Size = Size.Unspecified

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * drawRect with no size argument covers the whole scope.
     */
    override fun onDraw(drawScope: DrawScope) {
        drawScope.drawRect(color = color, alpha = alpha, colorFilter = colorFilter)
    }

    /**
     * Only the color is compared; alpha and color filter are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorPainter) return false

        return color == other.color
    }

    override fun hashCode(): Int {
        return color.hashCode()
    }

    override fun toString(): String = "ColorPainter(color=$color)"
}
