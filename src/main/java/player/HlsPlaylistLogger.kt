/*
 * Writes one multi-line Timber info message describing an HLS stream each time the timeline
 * changes: the change reason, the window and period counts, the multivariant playlist's base URI
 * and variants, then the media playlist's base URI and tags.
 */
package player

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.hls.HlsManifest
import timber.log.Timber

object HlsPlaylistLogger {

    fun logTimelineChange(timeline: Timeline?, manifest: Any?, reason: Int) {
        fun stringOfReason(): String {
            // The raw reason is printed beside its label, so a reason other than 0 or 1 still
            // shows its number.
            return when (reason) {
                0 -> "TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED"
                1 -> "TIMELINE_CHANGE_REASON_SOURCE_UPDATE"
                else -> "TIMELINE_CHANGE_UNKNOWN"
            }
        }
        // Only HlsManifest manifests are logged. Any other manifest, including null, returns without
        // output.
        if (manifest !is HlsManifest) return
        val log = sequence {
            yield("HlsManifest logs")
            yield("reason: [$reason] ${stringOfReason()}")
            yield("[Timeline]")
            // With a null timeline both counts print as "null" instead of failing.
            yield("  windowCount: ${timeline?.windowCount}")
            yield("  periodCount: ${timeline?.periodCount}")
            yield("[MasterPlaylist]")
            yield("  uri: ${manifest.multivariantPlaylist.baseUri}")
            yield("  variants:")
            yieldAll(manifest.multivariantPlaylist.variants.map { "    url: ${it.url}, format: ${it.format}" })
            yield("[MediaPlaylist]")
            yield("  uri: ${manifest.mediaPlaylist.baseUri}")
            yield("  tags:")
            yieldAll(manifest.mediaPlaylist.tags.map { "    $it" })
        }.joinToString("\n")
        Timber.i(log)
    }

}
