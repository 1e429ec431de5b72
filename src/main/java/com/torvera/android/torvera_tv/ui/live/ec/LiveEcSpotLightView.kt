package com.torvera.android.torvera_tv.ui.live.ec

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import spotlight.SpotlightView

class LiveEcSpotLightView(
    context: Context,
    attrs: AttributeSet?
) : SpotlightView(context, attrs, 0) {

    /** A tap on the overlay (it dismisses the spotlight). */
    val tapOverlay = app.common.SingleEventLiveData<Unit>()

    init {
        setOnClickListener { tapOverlay.value = Unit }
    }

    // Draws a circle centered on the target view with half its width as radius
    override fun drawSpotlight(canvas: Canvas, targetView: View, defaultPaint: Paint) {
        // left and top are relative to the target's parent, so the canvas must share that
        // coordinate space.
        val cx = targetView.left + targetView.width * 0.5f
        val cy = targetView.top + targetView.height * 0.5f
        // The radius comes from the width alone, so a taller target is not fully covered.
        val radius = targetView.width * 0.5f
        canvas.drawCircle(cx, cy, radius, defaultPaint)
    }
}
