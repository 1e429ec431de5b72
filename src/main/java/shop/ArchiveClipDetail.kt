package shop

/**
 * What the clip maker shows of an archived episode: its archive stream and the thumbnails along
 * it.
 */
data class ArchiveClipDetail(
    val archiveStreamingUrl: String,
    val thumbnails: List<Thumbnail>,
) {
    data class Thumbnail(val url: String?, val startSecond: Double?)
}
