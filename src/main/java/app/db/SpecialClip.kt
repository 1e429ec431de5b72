/*
 * Immutable record of one special clip: its episode, creation time and completion flag.
 */
package app.db

import java.time.OffsetDateTime

data class SpecialClip(
    @JvmField val specialClipId: Int,
    @JvmField val episodeId: Int,
    @JvmField val createdAt: OffsetDateTime,
    @JvmField val isCompleted: Boolean,
)
