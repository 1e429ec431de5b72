/*
 * Draws a sold-out label as a filled band tilted 45 degrees with the text laid along it. The init
 * block reads the colours, text size and typeface from styled attributes. It measures the text
 * once and derives two lengths from it, translateX and bandHeight. onMeasure uses those lengths to
 * fix a square size, and onDraw uses them to position the band. Since measuring happens only at
 * construction, later changes to the paint or padding do not change the layout.
 */
package com.torvera.android.torvera_tv.feature.shop.shop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.torvera.android.torvera_tv.R
import kotlin.math.cos
import kotlin.math.sin

class SoldOutView constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs, 0) {
    private val textPaint = Paint()
    private val fillPaint = Paint()
    private val text = context.getString(R.string.shopping_sold_out)
    private val angleRadians = Math.toRadians(45.0).toFloat()
    private val textBounds = Rect()
    private val translateX: Float
    private val bandHeight: Float

    init {
        textPaint.isAntiAlias = true

        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL

        // Attributes are read by their index within R.styleable.SoldOutView
        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.SoldOutView, 0, 0)
        try {
            // Missing attributes fall back to a red band with white text of 14sp.
            fillPaint.color = arr.getColor(0, Color.RED)
            textPaint.color = arr.getColor(1, Color.WHITE)
            textPaint.textSize = arr.getDimension(
                    2,
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
            )
            // A value of 0 selects the default face and 1 selects bold; any other value leaves the
            // paint's own typeface unchanged.
            when (arr.getInt(3, 0)) {
                0 -> textPaint.typeface = Typeface.DEFAULT
                1 -> textPaint.typeface = Typeface.DEFAULT_BOLD
            }
        } finally {
            arr.recycle()
        }

        textPaint.getTextBounds(text, 0, text.length, textBounds)
        val height = paddingTop + textBounds.height() + paddingBottom
        val width = paddingStart + textBounds.width() + paddingRight
        // This is the horizontal span of a band of this thickness tilted 45 degrees. For example,
        // a thickness of 20 gives 20 / 0.7071 ≈ 28.3.
        translateX = height / sin(angleRadians)
        // This is the vertical reach of the text run once it is tilted. For example, a width of 80
        // gives 80 × 0.7071 ≈ 56.6.
        bandHeight = width * sin(angleRadians)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // This equals width × sin × cos, which is half the padded text width (80 gives 40). It is
        // how far the band extends above the rotated origin.
        val additionalTop = bandHeight * cos(angleRadians)
        val translateX = translateX
        // Translating before rotating makes the rotation pivot on the shifted origin (translateX,
        // 0) rather than on the view's corner.
        canvas.translate(translateX, 0f)
        canvas.rotate(45f, 0f, 0f)
        // The band is widened by translateX on each side, so it runs past both ends of the text.
        canvas.drawRect(paddingStart - translateX,
                -additionalTop,
                textBounds.width() + translateX + paddingEnd,
                (textBounds.height() + paddingTop + paddingBottom).toFloat(),
                fillPaint)
        // Subtracting textBounds.top, which is negative, moves the baseline down so that the glyph
        // tops sit at paddingTop.
        canvas.drawText(text,
                textBounds.left.toFloat() + paddingStart,
                -textBounds.top.toFloat() + paddingTop,
                textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's specs are ignored and the view is always an exact square. With the numbers
        // above, 28.3 + 56.6 truncates to 84.
        val size = (translateX + bandHeight).toInt()

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        )
    }
}
