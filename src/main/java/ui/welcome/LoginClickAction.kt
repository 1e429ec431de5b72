/*
 * Click handler that turns a tap into the router's login navigation.
 */
package ui.welcome

class LoginClickAction(private val router: WelcomeScreen.Router) : () -> Unit {

    override fun invoke() { router.navigateToLogin() }
}
