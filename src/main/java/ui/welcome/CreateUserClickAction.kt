/*
 * Click handler that turns a tap into the router's create-user navigation.
 */
package ui.welcome

class CreateUserClickAction(private val router: WelcomeScreen.Router) : () -> Unit {

    override fun invoke() {router.navigateToCreateUser() }
}
