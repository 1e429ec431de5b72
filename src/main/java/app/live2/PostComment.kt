/*
 * Sends the comment and its timestamp through updateWatchPosition, then publishes a one-item list
 * holding a user comment built from liveSettings. If the user name is null or empty and isSyncing
 * returns true, it fires shareEvent and resets progress. Any failure is logged and fires
 * backEvent.
 */
package app.live2

import app.chat.ChatItem
import app.live.Comment
import timber.log.Timber

internal class PostComment(
    private val viewModel: LiveViewModel,
    private val liveId: Int,
    private val comment: String,
    private val timestamp: Long
) {
    suspend operator fun invoke() {
        try {
            viewModel.liveRepository.updateWatchPosition(liveId, comment, timestamp)
            // Inside this block, userId, userName and iconImageUrl are read from liveSettings.
            with(viewModel.liveSettings) {
                viewModel.commentPostedEvent.value = listOf(
                    ChatItem.CommentPosted(
                        Comment(
                            userId = userId,
                            userName = userName,
                            userIconUrl = iconImageUrl,
                            body = comment,
                            type = Comment.CommentType.USER
                        )
                    )
                )
            }
            // Only when the user has no name yet and the repository reports true
            if (viewModel.liveSettings.userName?.isEmpty() != false && viewModel.liveRepository.isSyncing()) {
                viewModel.shareEvent.value = Unit
                viewModel.liveRepository.resetProgress()
            }
        } catch (e: Throwable) {
            Timber.e(e)
            viewModel.backEvent.value = Unit
        }
    }
}
