package app.db

/**
 * An episode whose recipe balloon was already shown, and when (epoch milliseconds).
 */
data class RecipeBalloonEpisode(
    val episodeId: Int,
    val showedAt: Long
)
