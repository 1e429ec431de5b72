/*
 * Shows the activity's stampRow only while an animation runs: VISIBLE when it starts, GONE when it
 * ends.
 */
package app.live2

import android.animation.Animator
import android.view.View
import com.torvera.android.torvera_tv.ui.live.LiveActivity

class StudioGuideAnimatorListener(val activity: LiveActivity) : Animator.AnimatorListener {

    /**
     * Nothing to do here, because Android calls onAnimationEnd after a cancel, so the row still
     * gets hidden.
     */
    override fun onAnimationCancel(anim: Animator) {
        // intentional no-op
    }

    override fun onAnimationEnd(anim: Animator) {
        val view: View = activity.binding.stampRow
        view.setVisibility(8)
    }

    override fun onAnimationRepeat(anim: Animator) {
        // intentional no-op
    }

    override fun onAnimationStart(anim: Animator) {
        val view: View = activity.binding.stampRow
        view.setVisibility(0)
    }
}
