/*
 * Suspends while graphqlClient loads one episode by its id.
 */
package app.repository

suspend fun EpisodeDataRepository.fetchV3EpisodeDetail(episodeId: String) =
    graphqlClient.getEpisode(episodeId)
