/*
 * Holds a streaming entry's id, its StreamingKind and an optional URL.
 */
package app.fragments

import app.model.StreamingKind

data class ArchiveStreamingFields(
    val id: String,
    val streamingType: StreamingKind,
    val streamingUrl: String?
)
