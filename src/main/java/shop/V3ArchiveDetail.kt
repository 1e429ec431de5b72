/*
 * Models an archive's detail as its user and episode, with nested types for the episode's streams
 * and special videos. StreamingMapper converts a Streaming from here for playback.
 */
package shop

import app.live.EpisodeOrientation
import com.torvera.android.torvera_tv.core.data.model.VariantStream

data class V3ArchiveDetail(
    val user: User,
    val episode: Episode,
) {
    data class Episode(
        val id: String,
        val isSpecialLive: Boolean,
        val socialShareText: String,
        val orientation: EpisodeOrientation,
        val hasSpecialTime: Boolean,
        val hasStudioView: Boolean,
        val hasRecipeCardProduct: Boolean,
        val viewerCanClip: Boolean,
        val canClip: Boolean,
        val archiveCommentsUrl: String?,
        val archiveStartOffset: Int,
        val archiveStreamings: List<Streaming>,
        val specialVideos: List<SpecialVideo>,
        val recipes: List<V3Recipe>,
    ) {
        /**
         * Returns the earliest stream in list order whose name is STUDIO_VIEW, or null when the
         * list is empty or has no such stream.
         */
        fun findStudioView(): Streaming? =
            archiveStreamings.firstOrNull { it.name == Destination.STUDIO_VIEW }

        /**
         * Every field is nullable, so callers must handle a video without a URL, size or variants.
         */
        data class SpecialVideo(
            val id: String?,
            val streamingUrl: String?,
            val thumbnailUrl: String?,
            val maxWidth: Int?,
            val maxHeight: Int?,
            val variantStreams: List<VariantStream>?,
        )

        /**
         * The name is a Destination and serves as the lookup key in findStudioView.
         */
        data class Streaming(
            val id: String,
            val name: Destination,
            val streamingUrl: String?,
            val maxWidth: Int?,
            val maxHeight: Int?,
            val variantStreams: List<VariantStream>?,
        )
    }
}
