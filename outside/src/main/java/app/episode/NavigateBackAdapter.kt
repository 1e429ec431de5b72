package app.episode

/**
 * A function adapter that implements () -> Unit by calling
 * [ProgramScreen.ProgramActions.navigateToTermsOfSpecialShopWebPage].
 *
 * @property actions The program actions interface to execute navigation.
 */
data class NavigateBackAdapter(
    val actions: ProgramScreen.ProgramActions,
) : () -> Unit {

    /**
     * When actions is an EpisodeNavigator, this pops the back stack.
     */
    override fun invoke() {
        actions.navigateToTermsOfSpecialShopWebPage()
    }
}
