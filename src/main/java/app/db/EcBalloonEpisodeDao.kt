package app.db

/**
 * DAO of ec_balloon_episode.
 */
interface EcBalloonEpisodeDao {
    fun getByEpisodeId(episodeId: Int): EcBalloonEpisode?

    fun insert(episode: EcBalloonEpisode)

    /** Removes the rows shown before the given time (epoch milliseconds). */
    fun deleteOlderThan(time: Long)

    fun clear()
}
