/*
 * Turns an archive episode's Streaming into an ArchiveSpecialStreaming, passing the URL and
 * variant list through unchanged.
 */
package shop

object StreamingMapper {
    fun toStreamingItem(
        streaming: V3ArchiveDetail.Episode.Streaming
    ): ArchiveSpecialStreaming {
        // A missing width or height becomes 0, never null.
        val maxWidth = streaming.maxWidth ?: 0
        val maxHeight = streaming.maxHeight ?: 0

        return ArchiveSpecialStreaming(
            url = streaming.streamingUrl,
            width = maxWidth,
            height = maxHeight,
            variants = streaming.variantStreams
        )
    }
}
