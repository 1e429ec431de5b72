package player

import com.google.android.exoplayer2.E_2

object HlsPlaylistLogger {

    fun logTimelineChange(timeline: E_2?, manifest: Any?, reason: Int) {
        fun stringOfReason(): String {
            return when (reason) {
                0 -> "TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED"
                1 -> "TIMELINE_CHANGE_REASON_SOURCE_UPDATE"
                else -> "TIMELINE_CHANGE_UNKNOWN"
            }
        }
        // Only b9.i_2 manifests are logged. Any other manifest, including null, returns without
        // output.
        if (manifest !is b9.i_2) return
        // The lazy sequence is consumed once by joinToString, so all the lines go out as a single
        // log entry.
        val log = sequence {
            yield("HlsManifest logs")
            yield("reason: [$reason] ${stringOfReason()}")
            yield("[Timeline]")
            // With a null timeline, both counts print as "null".
            yield("  windowCount: ${timeline?.p()}")
            yield("  periodCount: ${timeline?.i()}")
            yield("[MasterPlaylist]")
            yield("  uri: ${manifest.a.a}")
            yield("  variants:")
            yieldAll(manifest.a.e.map { "    url: ${it.a}, format: ${it.b}" })
            yield("[MediaPlaylist]")
            yield("  uri: ${manifest.b.a}")
            yield("  tags:")
            yieldAll(manifest.b.b.map { "    $it" })
        }.joinToString("\n")
        Lf.a_2.d(log)
    }

}
