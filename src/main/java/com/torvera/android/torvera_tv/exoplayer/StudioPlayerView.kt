/*
 * Lets a one-finger horizontal drag slide the StyledPlayerView's video surface sideways, for
 * content wider than the view. maxOffset bounds the slide on each side and is half the overflow of
 * a width computed from the view height at the maxWidth:maxHeight ratio; setMaxSize and
 * onSizeChanged both recompute it. Touch handling follows one active pointer and shifts the
 * surface x by the finger's movement since the last anchor, clamped to ±maxOffset.
 */
package com.torvera.android.torvera_tv.exoplayer

import timber.log.Timber
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlin.math.abs

/**
 * 動画サーフェスを横方向にドラッグして移動できる StyledPlayerView
 */
class StudioPlayerView(context: Context, attrs: AttributeSet?) : StyledPlayerView(context, attrs, 0) {
    private var downX: Float = 0f
    private var downY: Float = 0f

    // 縦幅を合わせて移動可能な幅
    private var maxOffset: Float = 0f
    // ドラッグ中かどうか
    private var dragging: Boolean = false

    private var activePointerId: Int = MotionEvent.INVALID_POINTER_ID

    private var maxWidth: Float = 1920f
    private var maxHeight: Float = 1080f

    /**
     * A 1000x1080 px view with the default 1920x1080 yields 1920 px, so maxOffset is (1920 - 1000)
     * / 2 = 460 px; content no wider than the view gives 0, pinning the surface.
     */
    fun setMaxSize(maxWidth: Float, maxHeight: Float) {
        Timber.d("maxWidth: $maxWidth, maxHeight: $maxHeight")
        this.maxWidth = maxWidth
        this.maxHeight = maxHeight
        val aspectHeight = (this.height * (this.maxWidth / this.maxHeight))
        this.maxOffset = ((aspectHeight - this.width) * 0.5f).coerceAtLeast(0f)
    }

    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        // maxOffset depends on both view height and width, so each size change recomputes it.
        super.onSizeChanged(w, h, ow, oh)
        val aspectHeight = (this.height * (this.maxWidth / this.maxHeight))
        this.maxOffset = ((aspectHeight - this.width) * 0.5f).coerceAtLeast(0f)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val target = videoSurfaceView ?: return false
        when(ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val idx = ev.actionIndex
                downX = ev.getX(idx)
                downY = ev.getY(idx)
                // On ACTION_DOWN the only pointer is at index 0.
                activePointerId = ev.getPointerId(0)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // If the active pointer is missing from this event, the anchor is used, giving dx
                // 0, which the threshold check then rejects.
                val (x, y) =
                    ev.findPointerIndex(activePointerId).takeIf { it != -1 }?.let {
                        Pair( ev.getX(it), ev.getY(it) )
                    } ?: Pair( downX, downY  )

                // 移動量
                val dx = x - downX;
                val dy = y - downY;

                // 移動量が小さい場合は何もしない
                if ( abs(dx) < 16 ) return false

                // 縦移動の方が大きい場合は移動させない
                if ( abs(dy) > abs(dx) ) return false

                // Clamping example: with maxOffset 460 px, a surface at 450 px dragged 30 px right
                // stops at 460 px.
                var offsetX = target.x + x - downX
                offsetX = if (offsetX > maxOffset){
                    maxOffset
                } else if ( offsetX < -1f * maxOffset){
                    -1f * maxOffset
                } else {
                    offsetX
                }

                target.x = offsetX

                downX = x
                downY = y

                if (!dragging) {
                    dragging = (dx != 0.0f && dy != 0.0f)
                }
                return true
            }

            MotionEvent.ACTION_POINTER_DOWN -> { /** 無視 */ }
            MotionEvent.ACTION_POINTER_UP -> {
                val actionIndex = ev.actionIndex
                val pid = ev.getPointerId(actionIndex)
                if (pid == activePointerId) {
                    // Choose a new active pointer and adjust accordingly
                    val newActionIndex = if (actionIndex == 0) 1 else 0
                    downX = ev.getX(newActionIndex)
                    downY = ev.getY(newActionIndex)
                    activePointerId = ev.getPointerId(newActionIndex)
                }
            }

            MotionEvent.ACTION_UP -> {
                activePointerId = MotionEvent.INVALID_POINTER_ID
                // dragging になっていた場合のみ true を返す
                val consumed = if (dragging) {
                    dragging = false
                    true
                } else false

                return consumed
            }

            MotionEvent.ACTION_CANCEL -> {
                activePointerId = MotionEvent.INVALID_POINTER_ID
                dragging = false
                return true
            }
            else -> {}
        }
        return true
    }
}
