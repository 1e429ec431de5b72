/*
 * Draws the spotlight around a target view as a rounded rectangle over the view's bounds in its
 * parent, using the paint the SpotlightView base passes in.
 */
package com.torvera.android.torvera_tv.ui.live.recipe

import spotlight.SpotlightView
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class LiveRecipeSpotLightView(
    context: Context,
    attr: AttributeSet?,
) : SpotlightView(
    context,
    attr,
    0,
) {

    override fun drawSpotlight(canvas: Canvas, view: View, defaultPaint: Paint) {
        val displayMetric = resources.displayMetrics
        // Right and bottom are offset plus size, so left 10 and width 100 give right 110.
        val rect = RectF(
            view.left.toFloat(),
            view.top.toFloat(),
            view.left + view.width.toFloat(),
            view.top + view.height.toFloat(),
        )
        // Corner radius of 4dp around the highlighted view
        val density = displayMetric.density
        // At density 2.0, each radius becomes 8 pixels.
        canvas.drawRoundRect(rect, 4 * density, 4 * density, defaultPaint)
    }
}
