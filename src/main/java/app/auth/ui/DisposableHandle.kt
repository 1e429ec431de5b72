/*
 * Releases the captured VideoPlayerController when the disposable effect returning this result is
 * disposed.
 */
package app.auth.ui

import androidx.compose.runtime.DisposableEffectResult
import player.VideoPlayerController

class DisposableHandle(
    private val lifecycleHandle: VideoPlayerController
) : DisposableEffectResult {

    override fun dispose() {
        lifecycleHandle.release()
    }
}
