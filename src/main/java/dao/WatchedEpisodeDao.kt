package dao

/**
 * DAO type registered with WatchedEpisodeDatabase; the database declares no accessor for it.
 */
interface WatchedEpisodeDao
