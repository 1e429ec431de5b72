/*
 * Timer task that hands each tick to the poller's main-thread handler, with a nested age predicate
 * for comments.
 */
package app.dordera

import java.util.TimerTask

internal class PollingTickTask(
    private val poller: SpecialClipPoller
) : TimerTask() {
    override fun run() {
        poller.handler.post(EpisodeGuest(poller))
    }

    internal class ClipAgeFilter(private val maxAgeMillis: Long) : (ArchiveComment) -> Boolean {
        override fun invoke(comment: ArchiveComment): Boolean {
            // Strictly less than: a comment whose elapsedTime equals the limit is rejected.
            return comment.elapsedTime < maxAgeMillis
        }
    }
}
