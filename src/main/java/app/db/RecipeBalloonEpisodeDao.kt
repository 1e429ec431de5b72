/*
 * Reads, writes and clears the record of shown recipe balloons.
 */
package app.db

/**
 * DAO of recipe_balloon_episode.
 */
interface RecipeBalloonEpisodeDao {
    fun getByEpisodeId(episodeId: Int): RecipeBalloonEpisode?

    fun insert(episode: RecipeBalloonEpisode)

    fun clear()
}
