/*
 * Draws a custom ExoPlayer TimeBar: a rounded track, a played portion and a circular scrubber, and
 * turns touch drags and DPAD left/right presses into scrub events for registered listeners. The
 * player pushes position and duration in through the setters, and each setter calls
 * updatePlayedBar to turn a time into the pixel right edge of playedRect. Scrubbing works the
 * other way, with scrubberPosition turning that pixel edge back into a time. While scrubbing is
 * true, pendingPosition drives the bar instead of position. trackRect stays empty until onLayout
 * runs, so no time maps to pixels before layout.
 */
package com.torvera.android.torvera_tv.exoplayer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.torvera.android.torvera_tv.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ui.TimeBar
import kotlin.math.min
import com.google.android.exoplayer2.util.Assertions.checkArgument

class PlayerTimeBar(context: Context, attrs: AttributeSet?) : View(context, attrs, 0), TimeBar {
    /**
     * Only one step setting is active at a time: each setter sets the other to its sentinel (-1 or
     * C.TIME_UNSET).
     */
    private var keyCountIncrement: Int
    private var keyTimeIncrement: Long
    private var duration: Long

    private var position: Long = 0

    private var scrubbing = false
    /**
     * The time being dragged or stepped to, which updatePlayedBar draws while scrubbing is true.
     */
    private var pendingPosition: Long = 0

    private val density: Float = context.resources.displayMetrics.density
    /**
     * Sizes in dp converted to pixels: a 24dp touch strip holds a 4dp track, inset 8dp per side so
     * the 8dp-radius scrubber circle fits at both ends.
     */
    private val touchHeight: Float = 24 * density
    private val barHeight: Float = 4 * density
    private val scrubberPadding: Float = 8 * density
    private val shadowRadius: Float = 2 * density
    private val barRadius: Float = barHeight
    private val scrubberRadius: Float = scrubberPadding

    private val scrubberPaint: Paint
    private val playedPaint: Paint
    private val shadowPaint: Paint
    private val progressPaint: Paint
    private val dotPaint: Paint

    private val barBounds: RectF
    private val trackRect: RectF
    private val playedRect: RectF
    private val listeners: ArrayList<TimeBar.OnScrubListener>
    private val locationOnScreen: IntArray
    private val touchPoint: Point

    private val stopScrubRunnable: Runnable

    private val positionIncrement: Long
        get() = if (keyTimeIncrement != C.TIME_UNSET) keyTimeIncrement else if (duration == C.TIME_UNSET) 0 else duration / keyCountIncrement

    private val scrubberPosition: Long
        get() {
        if ( duration <= 0 ){
            return 0
        }else{
            // Converts played pixel width back to media time, relying on playedRect.left being
            // trackRect.left as set in updatePlayedBar: 100 px of a 400 px track with a 60000 ms
            // duration gives 15000 ms.
            return (playedRect.width() * duration / trackRect.width()).toLong()
        }
        }

    override fun setKeyTimeIncrement(time: Long) {
        // checkArgument throws IllegalArgumentException for a non-positive step.
        checkArgument(time > 0)
        keyCountIncrement =   -1
        keyTimeIncrement = time
    }

    override fun setKeyCountIncrement(count: Int) {
        checkArgument(count > 0)
        keyCountIncrement = count
        keyTimeIncrement = C.TIME_UNSET
    }

    override fun setPosition(position: Long) {
        this.position = position
        // Goes through updatePlayedBar, so while scrubbing a new position is stored but not drawn.
        updatePlayedBar()
    }

    override fun setBufferedPosition(bufferedPosition: Long) {
        updatePlayedBar()
    }

    override fun setDuration(duration: Long) {
        this.duration = duration
        updatePlayedBar()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Centres the touch strip vertically, e.g. a 48 px tall view with a 24 px strip gives
        // barTop 12 px; barBounds, the touch hit area, spans the width minus padding.
        val barTop = (bottom - top - touchHeight) / 2
        barBounds[paddingLeft.toFloat(), barTop, (right - left).toFloat() - paddingRight.toFloat()] =
            barTop + touchHeight
        val trackTop = (touchHeight - barHeight) / 2 + barTop
        trackRect[(barBounds.left + scrubberPadding), trackTop, (barBounds.right - scrubberPadding)] =
            trackTop + barHeight
        // playedRect's pixel edge depends on the track width, so it is rebuilt after every layout.
        updatePlayedBar()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        val trackTop: Float = trackRect.centerY() - (trackRect.height() / 2)
        val trackBottom = trackTop + trackRect.height()
        val scrubberEnd = playedRect.right
        val scrubberStart = playedRect.left
        // Keeps the scrubber centre on the track even if playedRect.right lies outside it.
        val scrubberX = scrubberEnd.coerceIn(scrubberStart, trackRect.right)
        val scrubberY = playedRect.centerY()
        // Shapes are painted back to front: the shadow, a white rect widened by shadowRadius, the
        // track in playedPaint over it leaving a white rim, then progress and scrubber; reordering
        // these calls changes which shape covers which.
        canvas.drawRoundRect(
            trackRect.left - shadowRadius,
            trackTop - shadowRadius,
            trackRect.right + shadowRadius,
            trackBottom + shadowRadius,
            barRadius,
            barRadius,
            shadowPaint
        )
        // Progress and scrubber appear only once a positive duration is known; before that only
        // the empty track is drawn.
        if (duration > 0) {
            canvas.drawCircle(scrubberX, scrubberY, scrubberRadius, shadowPaint)
        }

        canvas.drawRoundRect(
            trackRect.left - shadowRadius,
            trackTop - shadowRadius,
            trackRect.right + shadowRadius,
            trackBottom + shadowRadius,
            barRadius,
            barRadius,
            scrubberPaint
        )
        canvas.drawRoundRect(
            trackRect.left,
            trackTop,
            trackRect.right,
            trackBottom,
            barRadius,
            barRadius,
            playedPaint
        )

        if (duration > 0) {
            if (playedRect.width() > 0) {
                canvas.drawRoundRect(
                    playedRect.left,
                    trackTop,
                    playedRect.right,
                    trackBottom,
                    barRadius,
                    barRadius,
                    progressPaint
                )
            }

            // A white circle with a main-colour dot shadowRadius smaller drawn over it leaves a
            // white ring.
            canvas.drawCircle(scrubberX, scrubberY, scrubberRadius, scrubberPaint)

            canvas.drawCircle(scrubberX, scrubberY, scrubberRadius - shadowRadius, dotPaint)
        }

        canvas.restore()

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false

        // With no positive duration no pixel can map to a time, so touches are declined.
        if (!isEnabled || duration <= 0) {
            return false
        }
        getLocationOnScreen(locationOnScreen)
        // Raw screen coordinates minus the view's own screen position give view-local pixels.
        touchPoint[event.rawX.toInt() - locationOnScreen[0]] = event.rawY.toInt() - locationOnScreen[1]
        val touchX: Int = touchPoint.x
        val touchY: Int = touchPoint.y
        when (event.action) {
            // A press outside barBounds falls through to return false, so the rest of that gesture
            // is not delivered to this view.
            MotionEvent.ACTION_DOWN -> if (barBounds.contains(touchX.toFloat(), touchY.toFloat())) {
                scrubbing = true
                // playedRect.right is moved before startScrubbing so onScrubStart reports the
                // touched time rather than the old one.
                playedRect.right = touchX.toFloat().coerceIn(trackRect.left, trackRect.right)
                startScrubbing()
                pendingPosition = scrubberPosition
                updatePlayedBar()

                return true
            }

            MotionEvent.ACTION_MOVE -> if (scrubbing) {
                playedRect.right = touchX.toFloat().coerceIn(trackRect.left, trackRect.right)
                pendingPosition = scrubberPosition
                for (i in listeners.indices) {
                    listeners[i].onScrubMove(this, pendingPosition)
                }
                updatePlayedBar()
                return true
            }

            // UP and CANCEL are consumed even without a running scrub; CANCEL reaches listeners as
            // a cancelled scrub.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (scrubbing) {
                    stopScrubbing(event.action == MotionEvent.ACTION_CANCEL)
                    return true
                }
                return true
            }
            else -> {}
        }
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (isEnabled) {
            val positionIncrement = positionIncrement
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    // Each successful step restarts a one-second timer, so repeated presses keep
                    // the scrub open and stopScrubRunnable ends it after a pause; a failed step
                    // passes the key to super, letting focus move off the bar.
                    if (scrubBy(-positionIncrement)) {
                        removeCallbacks(stopScrubRunnable)
                        postDelayed(stopScrubRunnable, (1 * 1000).toLong())
                        return true // scrubBy() returned 'false' means we already at the end.
                    }
                    return super.onKeyDown(keyCode, event)
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (scrubBy(positionIncrement)) {
                        removeCallbacks(stopScrubRunnable)
                        postDelayed(stopScrubRunnable, (1 * 1000).toLong())
                        return true
                    }
                    return super.onKeyDown(keyCode, event)
                }
                // Centre or Enter ends a running scrub at once instead of waiting for the timer.
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                    if (scrubbing) {
                        removeCallbacks(stopScrubRunnable)
                        stopScrubRunnable.run()
                        return true
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun addListener(listener: TimeBar.OnScrubListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: TimeBar.OnScrubListener) {
        listeners.remove(listener)
    }

    override fun getPreferredUpdateDelay(): Long {
        // Asks for about one update per dp of track: a 300 dp track with a 600000 ms duration
        // gives 2000 ms; Long.MAX_VALUE stops periodic updates when width or duration is zero or
        // the duration is unset.
        val timeBarWidthDp = (trackRect.width().toInt() / density).toInt()
        if (timeBarWidthDp == 0 || duration == 0L || duration == C.TIME_UNSET) {
            return Long.MAX_VALUE
        }
        return duration / timeBarWidthDp
    }

    override fun setAdGroupTimesMs(
        adGroupTimesMs: LongArray?,
        playedAdGroups: BooleanArray?,
        adGroupCount: Int
    ) { }

    /**
     * Moves from the time the bar currently shows by offset, clamped to 0..duration: at 58000 ms
     * of 60000 ms an offset of 3000 ms gives 60000 ms, and a further press leaves it unchanged,
     * returns false and notifies nobody.
     */
    fun scrubBy(offset: Long): Boolean {
        if (duration <= 0) {
            return false
        }
        val currentPosition = scrubberPosition
        pendingPosition = (currentPosition + offset).coerceIn(0L, duration)
        if (pendingPosition == currentPosition) {
            return false
        }
        // The first key step opens the scrub session; later steps only send moves.
        if (!scrubbing) {
            startScrubbing()
        }
        for (i in listeners.indices) {
            listeners.get(i).onScrubMove(this, pendingPosition)
        }
        updatePlayedBar()
        return true
    }

    /**
     * Marks the view pressed and asks ancestors not to intercept touch events, so a parent cannot
     * take the drag away mid-scrub.
     */
    fun startScrubbing() {
        scrubbing = true
        isPressed = true
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        for (i in listeners.indices) {
            listeners[i].onScrubStart(this, scrubberPosition)
        }
    }

    fun stopScrubbing(canceled: Boolean) {
        // Clearing scrubbing first makes the next updatePlayedBar draw the player's position
        // again; the time sent to listeners comes from the current playedRect, i.e. the last drawn
        // scrub position.
        scrubbing = false
        isPressed = false
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        invalidate()
        for (i in listeners.indices) {
            listeners[i].onScrubStop(this, scrubberPosition, canceled)
        }
    }

    fun updatePlayedBar() {
        // Resets playedRect to the full track, then pulls its right edge in proportionally: a
        // track from 20 to 420 px at 30000 of 120000 ms gives right 120 px; min keeps a position
        // past the duration on the track.
        playedRect[trackRect.left, trackRect.top, trackRect.right] = trackRect.bottom
        val playedPosition = if (scrubbing) pendingPosition else position
        // Without a positive duration the rect stays full width, but onDraw does not paint
        // progress then.
        if ( duration > 0){
            val playedWidth = trackRect.width() * playedPosition / duration
            playedRect.right = min(trackRect.left + playedWidth, trackRect.right)
        }
        invalidate()
    }

    companion object {
        const val ZERO = 0
    }

    init {


        keyTimeIncrement = C.TIME_UNSET
        keyCountIncrement = 20

        val displayMetrics = context.resources.displayMetrics
        duration = C.TIME_UNSET
        scrubberPaint = Paint()
        scrubberPaint.setColor(Color.WHITE)
        scrubberPaint.setAntiAlias(true)

        playedPaint = Paint()
        playedPaint.setColor(ContextCompat.getColor(context, R.color.bar_sub_color))
        playedPaint.setAntiAlias(true)

        shadowPaint = Paint()
        shadowPaint.setShadowLayer(2 * displayMetrics.density, 0.0f, 0.0f, ContextCompat.getColor(context,R.color.black_60p))
        shadowPaint.setAntiAlias(true)
        // Before API 28 hardware rendering does not draw shadow layers on shapes, so a software
        // layer is used there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            setLayerType(LAYER_TYPE_SOFTWARE, shadowPaint)
        }

        progressPaint = Paint()
        progressPaint.setColor(ContextCompat.getColor(context, R.color.bar_main_color))
        progressPaint.setAntiAlias(true)
        dotPaint = Paint()
        dotPaint.setColor(ContextCompat.getColor(context, R.color.bar_main_color))
        dotPaint.setAntiAlias(true)

        listeners = ArrayList()
        barBounds = RectF()
        trackRect = RectF()
        playedRect = RectF()
        locationOnScreen = IntArray(2)
        touchPoint = Point()
        // Runs from the key timer or Centre/Enter, and ends the scrub as not cancelled at the
        // position the bar shows.
        stopScrubRunnable = Runnable {
            pendingPosition = scrubberPosition
            stopScrubbing(false)
        }

        // Focus is needed for DPAD key events to reach onKeyDown.
        isFocusable = true

    }
}
