package app.deeplink

/**
 * What the home-lists screen asks [DestinationFactory] for: the
 * live screen of an episode, or an episode's detail by its global id.
 */
sealed class Destination {
    data class Live(val episodeId: Int) : Destination()
    data class Episode(val encodedEpisodeId: String) : Destination()
}
