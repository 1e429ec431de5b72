package app.episode

/**
 * A function adapter that implements () -> Unit by calling
 * [ProgramScreen.Router.navigateToTermsOfSpecialShopWebPage].
 *
 * @property actions The program actions interface to execute navigation.
 */
data class NavigateBackAdapter(
    val actions: ProgramScreen.Router,
) : () -> Unit {

    /**
     * When actions is an EpisodeNavigator, this pops the back stack.
     */
    override fun invoke() {
        actions.navigateToTermsOfSpecialShopWebPage()
    }
}
