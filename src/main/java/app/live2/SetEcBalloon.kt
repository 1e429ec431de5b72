/*
 * Stores the repository's answer for the balloon id in isMuted; on failure, isMuted keeps its
 * value.
 */
package app.live2

import timber.log.Timber

internal class SetEcBalloon(
    private val viewModel: LiveViewModel,
    private val balloonId: Int
) {
    suspend operator fun invoke() {
        try {
            viewModel.isMuted.value =
                viewModel.liveRepository.isShowEcBalloon(balloonId)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
