/*
 * Holds one streaming entry: its id, its streaming kind and an optional URL.
 */
package app.fragments

import app.model.StreamingKind

data class ArchiveStreamingFields(
    val id: String,
    val streamingType: StreamingKind,
    val streamingUrl: String?,
)
