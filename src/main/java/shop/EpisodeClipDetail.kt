package shop

/**
 * A clip made from an archived episode, as the clip poller and the archive player read it: done
 * once it has succeeded, dead once it has expired, downloadable at downloadUrl.
 */
data class EpisodeClipDetail(
    val id: String,
    val isExpired: Boolean,
    val isSucceeded: Boolean,
    val downloadUrl: String?,
)
