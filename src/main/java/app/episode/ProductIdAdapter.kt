package app.episode

/**
 * A simple adapter function that forwards a product ID to the embedded action interface.
 *
 * Converts a (String) -> Unit function call into an interface method call
 * ([ProgramScreen.Router.navigateToArchive]).
 *
 * @property actions Program actions interface to invoke navigation.
 */
data class ProductIdAdapter(
    val actions: ProgramScreen.Router,
) : (String) -> Unit {

    /**
     * When actions is an EpisodeNavigator, the ID is parsed as a product ID for the EC product
     * rule detail route.
     */
    override fun invoke(productId: String) {
        actions.navigateToArchive(productId)
    }
}
