/*
 * Draws a fixed rectangular region of an ImageBitmap, stretched to whatever size the DrawScope
 * currently has. The constructor checks the region and fixes the intrinsic size to the region's
 * dimensions. Alpha and color filter are stored directly and applied in onDraw, so the base
 * Painter.draw never needs an offscreen layer for this painter. Equality and hashing cover the
 * image, the region and the filter quality.
 */
package app.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/**
 * A [Painter] that draws an [ImageBitmap] into the provided canvas.
 *
 * @param image The [ImageBitmap] to draw.
 * @param srcOffset Offset in pixels from the source image to draw from.
 * @param srcSize Dimensions of the source image to draw.
 */
class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset,
    private val srcSize: IntSize
) : Painter() {
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private var filterQuality = FilterQuality.Low
    private val dstSize: IntSize

    init {
        // Only the offset sign and the region size against the image size are checked; for
        // example, a 50x50 srcSize on a 40-pixel-wide image fails with IllegalArgumentException.
        require(srcOffset.x >= 0 && srcOffset.y >= 0 && srcSize.width >= 0 && srcSize.height >= 0 &&
                srcSize.width <= image.width && srcSize.height <= image.height
        )

        // The destination size equals the source region, so intrinsicSize reports the region's
        // pixel dimensions, for example 32x16 becomes Size(32f, 16f).
        dstSize = srcSize
    }

    /**
     * Returning true tells Painter.draw that alpha is handled here, so it does not enable its
     * saveLayer path.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override val intrinsicSize: Size
        get() = Size(dstSize.width.toFloat(), dstSize.height.toFloat())

    /**
     * The source region is scaled to the scope's rounded size; for example, a 100.6 by 49.4 scope
     * gives a 101x49 destination.
     */
    override fun onDraw(drawScope: DrawScope) {
        drawScope.drawImage(
            image, srcOffset, srcSize,
            dstSize = IntSize(
                drawScope.size.width.roundToInt(),
                drawScope.size.height.roundToInt()
            ),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * Alpha and colorFilter are not compared, so painters that differ only in those are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        return filterQuality == other.filterQuality
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        // The else branch maps any FilterQuality value outside the four known ones to "Unknown".
        val filterQualityString = when (filterQuality) {
            FilterQuality.None -> "None"
            FilterQuality.Low -> "Low"
            FilterQuality.Medium -> "Medium"
            FilterQuality.High -> "High"
            else -> "Unknown"
        }
        return "BitmapPainter(image=$image, srcOffset=$srcOffset, srcSize=$srcSize, " +
                "filterQuality=$filterQualityString)"
    }
}
