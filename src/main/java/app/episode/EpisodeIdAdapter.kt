package app.episode

/**
 * A function adapter that bridges a lambda to the [ProgramScreen.Router.navigateToLive] method.
 *
 * Used to forward episode IDs to the navigation handler.
 *
 * @property actions The actions interface implementing navigation behavior.
 */
data class EpisodeIdAdapter(
    val actions: ProgramScreen.Router,
) : (String) -> Unit {

    /**
     * As a data class, two adapters over the same actions compare equal.
     */
    override fun invoke(episodeId: String) {
        actions.navigateToLive(episodeId)
    }
}
