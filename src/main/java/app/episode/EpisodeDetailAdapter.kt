package app.episode

/**
 * A simple adapter function that forwards an episode ID to the embedded action interface.
 *
 * Converts a (String) -> Unit function call into an interface method call
 * ([ProgramScreen.Router.navigateToProductDetail]).
 *
 * @property actions Program actions interface to invoke navigation.
 */
data class EpisodeDetailAdapter(
    val actions: ProgramScreen.Router,
) : (String) -> Unit {

    /**
     * When actions is an EpisodeNavigator, this opens the archived episode movie from position 0.
     */
    override fun invoke(episodeId: String) {
        actions.navigateToProductDetail(episodeId)
    }
}
