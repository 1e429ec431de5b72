package shop

/**
 * A guest appearing in an episode.
 */
data class EpisodeGuest(
    val id: String,
    val name: String,
)
