/*
 * An event posted during an episode, identified by episode and event ids, with its type and
 * posting time.
 */
package app.live

import java.time.OffsetDateTime

data class LiveEvent(
    val episodeId: Int,
    val eventId: Int,
    val eventType: LiveEventType,
    val postedAt: OffsetDateTime
) {
    enum class LiveEventType {
        SPONSORED_LIVE_SURVEY,
        APP_REVIEW_REQUEST,
        UNKNOWN;

        companion object
    }
}
