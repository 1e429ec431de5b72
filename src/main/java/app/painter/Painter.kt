package app.painter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * Base class for objects that draw into a [DrawScope] with a given alpha, [ColorFilter]
 * and [LayoutDirection].
 */
abstract class Painter {

    /**
     * Paint instance used to configure the alpha and colorFilter
     */
    private var paint: Paint? = null

    /**
     * Whether to draw inside a [Canvas.saveLayer] call that applies the alpha and
     * colorFilter of the [paint] instance
     */
    private var useLayer: Boolean = false

    /**
     * Current color filter used to render the painter into the provided [DrawScope]
     */
    private var colorFilter: ColorFilter? = null

    /**
     * Current alpha used to render the painter into the provided [DrawScope]
     */
    private var alpha: Float = 1.0f

    /**
     * Current [LayoutDirection] used to render the painter into the provided [DrawScope]
     */
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    /**
     * Draw block forwarding to [onDraw]
     */
    private val drawLambda: DrawScope.() -> Unit = { onDraw(this) }

    /**
     * Specifies the size of the [Painter]. If the size is unspecified then the [Painter] is
     * drawn at the size provided in the layout phase
     */
    abstract val intrinsicSize: Size

    /**
     * Draw this painter when we need to render the painter within the provided bounds.
     * As [onDraw] is invoked within a block provided to [DrawScope], there is no need
     * to save / restore the [androidx.compose.ui.graphics.drawscope.DrawContext.canvas]
     */
    protected abstract fun onDraw(drawScope: DrawScope)

    /**
     * Applies the given alpha level to render this brush. If this operation is supported,
     * return true, otherwise return false
     *
     * @see Painter.alpha
     */
    protected open fun applyAlpha(alpha: Float): Boolean = false

    /**
     * Applies the given colorFilter to render this brush. If this operation is supported,
     * return true, otherwise return false
     *
     * @see Painter.colorFilter
     */
    protected open fun applyColorFilter(colorFilter: ColorFilter?): Boolean = false

    /**
     * Called when the layout direction of the provided [DrawScope] changes
     *
     * @see Painter.layoutDirection
     */
    protected open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}

    /**
     * Draw this Painter into a provided drawScope with the given size, alpha, and [ColorFilter].
     * Subclasses should not override this method, but instead implement their drawing
     * logic into [onDraw]
     *
     * @param drawScope [DrawScope] to receive the draw operations
     * @param size Dimensions in pixels to draw into
     * @param alpha Opacity to draw this painter
     * @param colorFilter Optional ColorFilter to apply for the [Painter] when it is rendered
     * into the provided [DrawScope]
     */
    fun draw(drawScope: DrawScope, size: Size, alpha: Float, colorFilter: ColorFilter?) {

        // State is cached across calls, so subclasses are told about alpha only when it changes.
        if (this.alpha != alpha) {
            // If the subclass cannot apply alpha, a layer paint carries it instead. Alpha 1.0
            // needs no layer.
            if (!applyAlpha(alpha)) {
                if (alpha == 1.0f) {
                    paint?.alpha = alpha
                    useLayer = false
                } else {
                    // The Paint is created on first need and then reused.
                    val p = paint ?: Paint().also { paint = it }
                    p.alpha = alpha
                    useLayer = true
                }
            }
            this.alpha = alpha
        }

        // Same pattern as alpha: a null filter drops the layer, and a non-null one the subclass
        // cannot apply sets it on the layer paint.
        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.colorFilter = null
                    useLayer = false
                } else {
                    val p = paint ?: Paint().also { paint = it }
                    p.colorFilter = colorFilter
                    useLayer = true
                }
            }
            this.colorFilter = colorFilter
        }

        // The hook fires only when the scope's direction differs from the last draw.
        val layoutDirection = drawScope.layoutDirection
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }

        // The right and bottom are inset so onDraw sees exactly the requested size at the same
        // origin. A 200x100 scope with size 150x80 gives insets of 50 and 20.
        val width = drawScope.size.width - size.width
        val height = drawScope.size.height - size.height
        drawScope.drawContext.transform.inset(0f, 0f, width, height)

        // Fully transparent or empty painters skip onDraw, but the inset below is still undone.
        if (alpha > 0.0f && size.width > 0.0f && size.height > 0.0f) {
            if (useLayer) {
                val bounds = Rect(Offset.Zero, size)
                val canvas = drawScope.drawContext.canvas
                val p = paint ?: Paint().also { paint = it }
                // The layer is clipped to the painter's bounds, and finally restores the canvas
                // even if onDraw throws, keeping save and restore balanced.
                canvas.saveLayer(bounds, p)
                try {
                    onDraw(drawScope)
                } finally {
                    canvas.restore()
                }
            } else {
                onDraw(drawScope)
            }
        }

        // Negating the same insets restores the scope's original bounds for later drawing.
        drawScope.drawContext.transform.inset(-0f, -0f, -width, -height)
    }
}
