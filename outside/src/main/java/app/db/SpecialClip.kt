package app.db

import java.time.OffsetDateTime

/**
 * Plain value row; equals, hashCode and copy cover all four fields.
 */
data class SpecialClip(
    val specialClipId: Int,
    val episodeId: Int,
    val createdAt: OffsetDateTime,
    val isCompleted: Boolean,
)
