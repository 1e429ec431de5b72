package app.db

/**
 * An episode whose shop balloon was already shown, and when (epoch milliseconds).
 */
data class EcBalloonEpisode(
    val episodeId: Int,
    val lastPostedAt: Long
)
