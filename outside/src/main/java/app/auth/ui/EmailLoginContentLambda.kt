/*
 * Adapts a call to PlaybackComposables.StatusBadge into a two-argument Compose function that
 * re-renders it with the captured modifier, text and enabled values.
 */
package app.auth.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util.AppHelper
import kotlin.jvm.internal.Lambda

class EmailLoginContentLambda(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val text: String,
    private val enabled: Boolean
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(p1: Composer, p2: Int) {
        // Sets bit 0 of the captured flags before passing them through AppHelper.mixBits.
        val mixBits = AppHelper.mixBits(changedFlags or 1)
        PlaybackComposables.StatusBadge(mixBits, defaultFlags, p1, modifier, text, enabled)
    }
}
