/*
 * Floating-heart overlay. Each addHeart call adds a heart image with random size, tilt and
 * horizontal end point. It moves the heart up from the bottom edge while drifting sideways, fades
 * it out, and removes it when its animation set ends. Calls do not depend on each other and share
 * only the Random instance and the dimension and filter fields.
 */
package com.torvera.android.torvera_tv.ui.live.heart

import timber.log.Timber
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.torvera.android.torvera_tv.R
import java.util.Random

class HeartView(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

  private val heartWidth =
    context.resources.getDimensionPixelSize(R.dimen.heart_width)
  private val heartHeight =
    context.resources.getDimensionPixelSize(R.dimen.heart_height)

  private val whiteFilter =
    PorterDuffColorFilter(
      Color.WHITE, PorterDuff.Mode.SRC_IN
    )

  private val tintFilter =
    PorterDuffColorFilter(
      ContextCompat.getColor(context, R.color.heartTint), PorterDuff.Mode.SRC_IN
    )

  var activeHeartCount = 0
  val random = Random()

  fun addHeart(isEmphasized: Boolean) {
    val maxLeft = width - heartWidth
    // Random.nextInt needs a positive bound. A view narrower than one unscaled heart, or one not
    // yet laid out with width 0, is skipped with a warning instead of throwing.
    if (maxLeft <= 0) {
      Timber.w("HeartView: width - heartWidth is not positive value. width: ${width}, heartWidth: $heartWidth")
      return
    }

    val scale = if (isEmphasized) {
      1.4f
    } else {
      // nextInt(20) yields 0 to 19, so normal hearts scale from 0.90 to 1.09. For example, 7 gives
      // 0.97.
      0.9f + random.nextInt(20) / 100f
    }

    // These locals shadow the unscaled fields for the rest of this method.
    val heartWidth = (heartWidth * scale).toInt()
    val heartHeight = (heartHeight * scale).toInt()

    val heart = ImageView(context).apply {
      setImageResource(R.drawable.ic_heart)
      layoutParams = LayoutParams(heartWidth, heartHeight)
      // The tilt ranges from -15 to 14 degrees.
      rotation = (random.nextInt(30) - 15).toFloat()
      colorFilter = if (isEmphasized) tintFilter else whiteFilter
      alpha = 0.9f
    }

    addView(heart)

    val left = random.nextInt(maxLeft)
    // Each heart lasts 2000 to 2399 ms.
    val duration = 2000 + random.nextInt(400).toLong()

    // Rises from the bottom to the top
    val fromYToEnd = ObjectAnimator.ofFloat(
      heart, "translationY", height - heartHeight.toFloat(), 0f
    ).apply {
      setDuration(duration)
    }

    // Drifts from the horizontal center to a random position
    val fromXToEnd = ObjectAnimator.ofFloat(
      heart,
      "translationX",
      width * 0.5f - heartWidth * 0.5f,
      left.toFloat()
    ).apply {
      setDuration(duration)
    }

    // Fades out during the second half
    val animator = ObjectAnimator.ofFloat(heart, "alpha", 0.9f, 0f).apply {
      // With a 2200 ms duration, the fade waits 1100 ms and then runs for 1100 ms, so it ends
      // together with the movement.
      val d = duration * 0.5f
      setStartDelay(d.toLong())
      setDuration(d.toLong())
    }

    AnimatorSet().apply {
      interpolator = LinearInterpolator()
      playTogether(fromYToEnd, fromXToEnd, animator)
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        // Removing the view here keeps finished hearts from building up as children.
        override fun onAnimationEnd(animation: Animator) {
          activeHeartCount--
          removeView(heart)
        }

        override fun onAnimationRepeat(animation: Animator) {

        }
      })
      start()
    }
  }

}
