/*
 * Holds a video's id, thumbnail URL, optional stream URL and publish time.
 */
package app.fragments

import java.time.OffsetDateTime

data class SpecialVideoFields(
    val id: String,
    val streamingUrl: String?,
    val thumbnailUrl: String,
    val publishesAt: OffsetDateTime?
)
