/*
 * Posts a heart count for a live through the repository and only logs any failure.
 */
package app.live2

import timber.log.Timber

internal class PostHeart(
    private val viewModel: LiveViewModel,
    private val liveId: Int,
    private val count: Int
) {
    suspend operator fun invoke() {
        try {
            viewModel.liveRepository.postHeart(liveId, count)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
