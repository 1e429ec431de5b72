package spotlight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

/**
 * A dimming overlay with a clear hole over one view of the same parent (the live screen's EC and
 * recipe spot lights). Subclasses draw the hole's shape with the given paint, which clears the
 * overlay where it paints.
 */
abstract class SpotlightView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : View(context, attrs, defStyleAttr) {

    /** The view to light up; it shares this view's parent, so its left/top are in our coordinates. */
    var targetView: View? = null
        set(value) {
            field = value
            invalidate()
        }

    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    abstract fun drawSpotlight(canvas: Canvas, view: View, defaultPaint: Paint)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.argb(0x99, 0, 0, 0))
        targetView?.let { drawSpotlight(canvas, it, clearPaint) }
    }
}
