/*
 * Draws a horizontal playback time bar for ExoPlayer's TimeBar interface and lets the user seek by
 * touch dragging or with the D-pad. The player pushes duration and position through the setters,
 * and each setter rebuilds playedRect in updatePlayedRect and redraws. onLayout fixes fullBarRect
 * and barRect, which onDraw and every conversion between pixels and time rely on. Touch and key
 * input move the thumb, store the chosen time in scrubPosition and pass it to the listeners; while
 * scrubbing is true the thumb follows scrubPosition instead of the player position. A scrub opens
 * in startScrubbing and closes in stopScrubbing, on touch release, on Enter or D-pad centre, or
 * one second after the last arrow key.
 */
package com.torvera.android.torvera_tv.ui.archived_episode_movie

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.torvera.android.torvera_tv.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util

class PlayerTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), TimeBar {
    /**
     * Pixels per dp; getPreferredUpdateDelay divides the bar's pixel width by it.
     */
    private val density: Float = context.resources.displayMetrics.density

    // Layout
    private val touchTargetHeight =
        dpToPx(context.resources.displayMetrics, TIMEBAR_TOUCH_TARGET_HEIGHT)
    private val barHeight =
        dpToPx(context.resources.displayMetrics, TIMEBAR_BAR_HEIGHT)
    private val barPaddingHorizontal =
        dpToPx(context.resources.displayMetrics, TIMEBAR_BAR_PADDING_HORIZONTAL)

    /**
     * Thickness of the white border around the bar and of the white ring around the thumb: onDraw
     * grows the bar by this much and shrinks the inner thumb circle by the same amount.
     */
    private val outlineWidth =
        dpToPx(context.resources.displayMetrics, TIMEBAR_BAR_HEIGHT_SHADOW_SIZE)

    private val cornerRadius =
        dpToPx(context.resources.displayMetrics, TIMEBAR_CORNER_RADIUS)

    private val scrubberRadius = dpToPx(
        context.resources.displayMetrics,
        TIMEBAR_SCRUBBER_RADIUS
    )

    // Drawing
    private val scrubberPaint = Paint()
    private val unplayedPaint = Paint()
    private val shadowPaint = Paint()
    private val playedPaint = Paint()
    private val playedCirclePaint = Paint()

    /**
     * Touch area set in onLayout: the full padded width, touchTargetHeight tall and centred
     * vertically; isTouchOnBar tests touches against it.
     */
    private val fullBarRect = RectF()
    /**
     * Visible track, inset by barPaddingHorizontal and centred in fullBarRect; its pixel span is
     * what gets mapped onto 0..duration.
     */
    private val barRect = RectF()
    /**
     * Copy of barRect whose right edge marks the displayed time; getScrubberPosition converts its
     * width back into a time.
     */
    private val playedRect = RectF()

    // Logic
    private val listeners = ArrayList<TimeBar.OnScrubListener>()
    /**
     * While this is TIME_UNSET or any value <= 0, no progress or thumb is drawn and touches are
     * ignored.
     */
    private var duration: Long = C.TIME_UNSET
    private var position: Long = 0
    private var bufferedPosition: Long = 0
    private var keyTimeIncrement: Long = C.TIME_UNSET
    /**
     * One key press moves duration / 20; setKeyTimeIncrement sets this to -1 so that a fixed time
     * step is used instead.
     */
    private var keyCountIncrement: Int = 20
    /**
     * While true, updatePlayedRect draws scrubPosition rather than the position set by the player.
     */
    private var scrubbing: Boolean = false
    private var scrubPosition: Long = 0
    /**
     * Buffers reused by getTouchPositionInView, so the returned Point is overwritten on every
     * touch event.
     */
    private val screenLocation = intArrayOf(0, 0)
    private val touchPoint = Point()

    /**
     * Posted by the key handling; ends a key-driven scrub with canceled = false.
     */
    private val stopScrubbingRunnable = Runnable { stopScrubbing(false) }

    companion object {
        private const val TIMEBAR_TOUCH_TARGET_HEIGHT = 24
        private const val TIMEBAR_BAR_HEIGHT = 4
        private const val TIMEBAR_BAR_PADDING_HORIZONTAL = 8
        private const val TIMEBAR_BAR_HEIGHT_SHADOW_SIZE = 2
        private const val TIMEBAR_CORNER_RADIUS = 4
        private const val TIMEBAR_SCRUBBER_RADIUS = 8
        private const val TIMEBAR_SCRUBBER_SHADOW_SIZE = 2
        private const val TIMEBAR_STOP_SCRUBBING_DELAY = 1000L
    }

    init {
        scrubberPaint.color = Color.WHITE
        scrubberPaint.isAntiAlias = true

        unplayedPaint.color = ContextCompat.getColor(context, R.color.timber_progress)
        unplayedPaint.isAntiAlias = true

        shadowPaint.setShadowLayer(
            dpToPx(context.resources.displayMetrics, TIMEBAR_SCRUBBER_SHADOW_SIZE),
            0f,
            0f,
            ContextCompat.getColor(context, R.color.black_alpha3)
        )
        shadowPaint.isAntiAlias = true
        // Before API 28, hardware rendering does not draw a shadow layer on shapes, so the view
        // falls back to a software layer.
        if (Build.VERSION.SDK_INT < 28) {
            setLayerType(LAYER_TYPE_SOFTWARE, shadowPaint)
        }

        playedPaint.color = ContextCompat.getColor(context, R.color.timber_played)
        playedPaint.isAntiAlias = true

        playedCirclePaint.color = ContextCompat.getColor(context, R.color.timber_played)
        playedCirclePaint.isAntiAlias = true

        // Focus is needed for D-pad key events to reach onKeyDown.
        isFocusable = true
    }

    // Drawing the time bar.

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) {
            return
        }
        canvas.save()
        val barHeight = barRect.height()
        val barTop = barRect.centerY() - barHeight / 2
        val barBottom = barTop + barHeight

        // Keeps the thumb centre inside the track even if playedRect has not been rebuilt since a
        // layout change.
        val playedEndX = Util.constrainValue(
            playedRect.right,
            playedRect.left,
            barRect.right
        )
        val playedCenterY = playedRect.centerY()

        // Shadow pass first, so the white border and the thumb drawn next cover everything except
        // the blurred edge.
        canvas.drawRoundRect(
            barRect.left - outlineWidth,
            barTop - outlineWidth,
            barRect.right + outlineWidth,
            barBottom + outlineWidth,
            cornerRadius,
            cornerRadius,
            shadowPaint
        )

        if (duration > 0) {
            canvas.drawCircle(
                playedEndX,
                playedCenterY,
                scrubberRadius,
                shadowPaint
            )
        }

        // White round rectangle
        canvas.drawRoundRect(
            barRect.left - outlineWidth,
            barTop - outlineWidth,
            barRect.right + outlineWidth,
            barBottom + outlineWidth,
            cornerRadius,
            cornerRadius,
            scrubberPaint
        )

        // The unplayed fill is the exact barRect, so an outlineWidth strip of the white rectangle
        // drawn before it stays visible as a border.
        canvas.drawRoundRect(
            barRect.left,
            barTop,
            barRect.right,
            barBottom,
            cornerRadius,
            cornerRadius,
            unplayedPaint
        )

        if (duration > 0) {
            // At position 0 the played rect has zero width, and drawing it is skipped.
            if (playedRect.width() > 0) {
                canvas.drawRoundRect(
                    playedRect.left,
                    barTop,
                    playedRect.right,
                    barBottom,
                    cornerRadius,
                    cornerRadius,
                    playedPaint
                )
            }

            canvas.drawCircle(
                playedEndX,
                playedCenterY,
                scrubberRadius,
                scrubberPaint
            )
            // Smaller circle in the played colour on top of the white one, leaving a white ring
            // outlineWidth thick.
            canvas.drawCircle(
                playedEndX,
                playedCenterY,
                scrubberRadius - outlineWidth,
                playedCirclePaint
            )
        }

        canvas.restore()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false when disabled or when the duration is unknown lets the event go on to
        // other handlers.
        if (event == null || !isEnabled || duration <= 0) {
            return false
        }

        // Converts screen coordinates into view coordinates, so the touch math does not depend on
        // the event's local offset.
        val touchPositionInView = getTouchPositionInView(event)
        val x = touchPositionInView.x
        val y = touchPositionInView.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isTouchOnBar(x, y)) {
                    // scrubbing is set before updatePlayedRect, so that the rebuilt rect uses
                    // scrubPosition (the touched time) and not the player position.
                    scrubbing = true
                    updateScrubberPosition(x)
                    startScrubbing()
                    scrubPosition = getScrubberPosition()
                    updatePlayedRect()
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (scrubbing) {
                    updateScrubberPosition(x)
                    scrubPosition = getScrubberPosition()
                    // Every drag step passes the new scrubPosition to each listener before the
                    // thumb is redrawn.
                    for (listener in listeners) {
                        listener.a(this, scrubPosition)
                    }
                    updatePlayedRect()
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (scrubbing) {
                    // Only ACTION_CANCEL reports the scrub as canceled; a normal lift reports the
                    // position under the finger.
                    stopScrubbing(event.action == MotionEvent.ACTION_CANCEL)
                }
                // UP and CANCEL are consumed even when no scrub is active.
                return true
            }
            else -> return false
        }
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (isEnabled) {
            val positionIncrement = getPositionIncrement()
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    // With duration 600000 ms and the default count of 20, each press moves 30000
                    // ms; if the clamped time does not change, scrubBy returns false and the key
                    // falls through to super.
                    if (scrubBy(-positionIncrement)) {
                        // Reposting the delayed stop on every press keeps the scrub open while the
                        // key repeats, and closes it one second after the last press.
                        removeCallbacks(stopScrubbingRunnable)
                        postDelayed(
                            stopScrubbingRunnable,
                            TIMEBAR_STOP_SCRUBBING_DELAY
                        )
                        return true
                    }
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (scrubBy(positionIncrement)) {
                        removeCallbacks(stopScrubbingRunnable)
                        postDelayed(
                            stopScrubbingRunnable,
                            TIMEBAR_STOP_SCRUBBING_DELAY
                        )
                        return true
                    }
                }
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                    if (scrubbing) {
                        removeCallbacks(stopScrubbingRunnable)
                        // Ends the scrub at once instead of waiting for the delayed stop, which
                        // would otherwise fire later.
                        stopScrubbingRunnable.run()
                        return true
                    }
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Example at density 2: touchTargetHeight is 48 px, so a view 100 px tall puts the touch
        // area at y = 26, and the 8 px bar then sits at 26 + (48 - 8) / 2 = 46.
        val y = ((bottom - top) - touchTargetHeight) / 2.0f
        fullBarRect.set(
            paddingLeft.toFloat(),
            y,
            (right - left) - paddingRight.toFloat(),
            y + touchTargetHeight
        )
        val barY = y + (touchTargetHeight - barHeight) / 2
        barRect.set(
            fullBarRect.left + barPaddingHorizontal,
            barY,
            fullBarRect.right - barPaddingHorizontal,
            barY + barHeight
        )
        // The bar's pixel width may have changed, so the played edge is rebuilt from the current
        // time.
        updatePlayedRect()
    }

    // Add time listener.

    override fun b(listener: TimeBar.OnScrubListener) {
        // The listener list is an ArrayList, so duplicates are not checked and a listener added
        // twice is called twice.
        listeners.add(listener)
    }

    // Getter/setters.

    override fun setDuration(duration: Long) {
        this.duration = duration
        updatePlayedRect()
    }

    override fun setPosition(position: Long) {
        this.position = position
        updatePlayedRect()
    }

    override fun setBufferedPosition(bufferedPosition: Long) {
        this.bufferedPosition = bufferedPosition
        updatePlayedRect()
    }

    fun setKeyTimeIncrement(time: Long) {
        Assertions.a(time > 0)
        // Time step and count step exclude each other: getPositionIncrement uses the count only
        // while keyTimeIncrement is TIME_UNSET.
        keyCountIncrement = -1
        keyTimeIncrement = time
    }

    fun setKeyCountIncrement(count: Int) {
        Assertions.a(count > 0)
        keyCountIncrement = count
        keyTimeIncrement = C.TIME_UNSET
    }

    override fun getPreferredUpdateDelay(): Long {
        val timeBarWidthDp = widthInDp(density, barRect.width().toInt())
        // Gives one update per dp of bar width: a 600000 ms duration over 300 dp returns 2000 ms;
        // with no width or no duration, updates are effectively never requested.
        return if (timeBarWidthDp == 0 || duration == 0L || duration == C.TIME_UNSET) {
            Long.MAX_VALUE
        } else duration / timeBarWidthDp
    }

    override fun setAdGroupTimesMs(adGroupTimesMs: LongArray?, playedAdGroups: BooleanArray?, adGroupCount: Int) {
        // Do nothing.
    }

    // Internal logic.
    private fun widthInDp(density: Float, pixels: Int): Int {
        return (pixels.toFloat() / density).toInt()
    }

    private fun isTouchOnBar(x: Int, y: Int): Boolean {
        return fullBarRect.contains(x.toFloat(), y.toFloat())
    }

    private fun updateScrubberPosition(x: Int) {
        // Only the right edge moves; the left edge stays at barRect.left from the last
        // updatePlayedRect, so the rect's width is the distance dragged along the bar.
        playedRect.right = Util.constrainValue(
            x.toFloat(),
            barRect.left,
            barRect.right
        )
    }

    private fun getPositionIncrement(): Long {
        return if (keyTimeIncrement == C.TIME_UNSET) {
            // With an unknown duration the step is 0, so scrubBy sees no change and the key is not
            // consumed.
            if (duration == C.TIME_UNSET) 0 else (duration / keyCountIncrement)
        } else {
            keyTimeIncrement
        }
    }

    private fun dpToPx(metrics: DisplayMetrics, sizeInDp: Int): Float {
        return (sizeInDp.toFloat() * metrics.density)
    }

    private fun getScrubberPosition(): Long {
        // Example: a bar 1000 px wide, a played width of 250 px and a duration of 600000 ms give
        // 150000 ms.
        return if (duration <= 0) 0 else (playedRect.width() * duration / barRect.width()).toLong()
    }

    private fun getTouchPositionInView(event: MotionEvent): Point {
        // Read on every event, so the result stays correct if the view has moved on screen.
        getLocationOnScreen(screenLocation)
        touchPoint.set(
            event.rawX.toInt() - screenLocation[0],
            event.rawY.toInt() - screenLocation[1]
        )
        return touchPoint
    }

    private fun scrubBy(offset: Long): Boolean {
        if (duration <= 0) {
            return false
        }
        val scrubberPosition = getScrubberPosition()
        // The time is clamped to 0..duration: from 590000 ms of 600000 ms, a +30000 ms step stops
        // at 600000 ms, and the next press returns false because the value no longer changes.
        scrubPosition = Util.constrainValue(
            scrubberPosition + offset,
            0,
            duration
        )
        if (scrubPosition == scrubberPosition) {
            return false
        }
        if (!scrubbing) {
            startScrubbing()
        }
        for (listener in listeners) {
            listener.a(this, scrubPosition)
        }
        updatePlayedRect()
        return true
    }

    private fun startScrubbing() {
        scrubbing = true
        isPressed = true
        // Stops a scrolling parent from taking over the gesture while the user drags horizontally.
        parent?.requestDisallowInterceptTouchEvent(true)
        for (listener in listeners) {
            listener.c(this, getScrubberPosition())
        }
    }

    private fun stopScrubbing(canceled: Boolean) {
        scrubbing = false
        isPressed = false
        parent?.requestDisallowInterceptTouchEvent(false)
        invalidate()
        for (listener in listeners) {
            // The reported time is read back from the thumb's pixel position, not taken from
            // scrubPosition.
            listener.onScrubStop(this, getScrubberPosition(), canceled)
        }
    }

    /** Updates progress bar.  */
    private fun updatePlayedRect() {
        playedRect.set(barRect)
        // While scrubbing, player position updates leave the thumb alone so that it does not jump
        // away from the user's choice.
        val displayedPosition = if (scrubbing) scrubPosition else position

        if (duration > 0) {
            // Example: a 1000 px bar, displayedPosition 150000 ms and duration 600000 ms give 250
            // px; min keeps a position past the duration from drawing beyond the bar.
            val playedWidth = (barRect.width() * displayedPosition / duration).toFloat()
            playedRect.right = Math.min(barRect.left + playedWidth, barRect.right)
        }

        invalidate()
    }
}
