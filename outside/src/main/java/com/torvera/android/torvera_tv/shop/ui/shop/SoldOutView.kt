/*
 * Draws a "sold out" banner turned 45 degrees: a filled band with text on it, inside a square
 * view. The constructor reads colours, text size and style from styled attributes. It measures the
 * fixed text once and derives two offsets from the text bounds and padding. onDraw uses those
 * offsets to rotate and place the band. onMeasure makes the view exactly as wide and as tall as
 * their sum.
 */
package com.torvera.android.torvera_tv.shop.ui.shop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.torvera.android.torvera_tv.shop.R
import kotlin.math.cos
import kotlin.math.sin

class SoldOutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val textPaint: Paint = Paint()
    private val backgroundPaint: Paint = Paint()
    private val text: String = context.getString(R.string.shop_sold_out)
    private val angle = Math.toRadians(45.0).toFloat()
    private val textBounds: Rect = Rect()
    private val horizontalOffset: Float
    private val verticalOffset: Float

    init {
        textPaint.isAntiAlias = true
        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.FILL

        context.theme.obtainStyledAttributes(attrs, R.styleable.SoldOutView, 0, 0).apply {
            try {
                backgroundPaint.color =
                    getColor(R.styleable.SoldOutView_backgroundColor, Color.RED)
                textPaint.color = getColor(R.styleable.SoldOutView_textColor, Color.WHITE)
                // The default is 14sp converted to pixels for this display, and is used when the
                // attribute is absent.
                val textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 14f, this@SoldOutView.resources.displayMetrics
                )
                textPaint.textSize = getDimension(R.styleable.SoldOutView_textSize, textSize)
                // Only 0 and 1 are mapped; any other value leaves the paint's typeface as it was.
                when (getInt(R.styleable.SoldOutView_textStyle, 0)) {
                    0 -> textPaint.typeface = Typeface.DEFAULT
                    1 -> textPaint.typeface = Typeface.DEFAULT_BOLD
                }
            } finally {
                // The finally block returns the TypedArray even if reading an attribute throws.
                recycle()
            }
        }

        textPaint.getTextBounds(text, 0, text.length, textBounds)

        val textHeight = paddingTop + textBounds.height() + paddingBottom
        val textWidth = paddingStart + textBounds.width() + paddingRight
        // The height is divided by sin 45°, roughly ×1.414, and the width multiplied by it,
        // roughly ×0.707. E.g. 20 px tall and 100 px wide give about 28.3 and 70.7.
        horizontalOffset = (textHeight.toFloat() / sin(angle))
        verticalOffset = (textWidth.toFloat() * sin(angle))
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            // This equals half the text width, since sin and cos of 45° multiply to 0.5; e.g. 100
            // px wide gives 50.
            val offset = verticalOffset * cos(angle)
            // The origin moves right first, so the clockwise rotation about it keeps the band
            // inside the view.
            canvas.translate(horizontalOffset, 0F)
            canvas.rotate(45F, 0F, 0F)
            canvas.drawRect(
                -horizontalOffset + paddingStart,
                -offset,
                textBounds.width() + horizontalOffset + paddingEnd,
                textBounds.height().toFloat() + paddingTop + paddingBottom,
                backgroundPaint
            )
            canvas.drawText(
                text,
                textBounds.left.toFloat() + paddingStart,
                -textBounds.top.toFloat() + paddingTop,
                textPaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both specs are EXACTLY and ignore the parent's constraints; the example above gives 98
        // px square, because toInt truncates 98.99.
        val size = (horizontalOffset + verticalOffset).toInt()
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        )
    }

    companion object
}
