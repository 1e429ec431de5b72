/*
 * Shows the studio guide view while an animation runs and hides it when the animation ends.
 */
package app.dordera

import android.animation.Animator
import androidx.core.view.isVisible
import com.torvera.android.torvera_tv.ui.archived_episode_movie.DordeRaMovieActivity

internal class StudioGuideAnimatorListener constructor(private val activity: DordeRaMovieActivity) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        activity.binding.studioViewGuide.isVisible = true
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.studioViewGuide.isVisible = false
    }

    /**
     * Nothing is needed here, because Animator calls onAnimationEnd after a cancel, which hides
     * the guide.
     */
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
