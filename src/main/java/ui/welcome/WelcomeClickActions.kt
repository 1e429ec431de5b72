package ui.welcome

/** Forwards a privacy policy click to the router. */
class PrivacyPolicyClickAction(private val router: WelcomeScreen.Router) : () -> Unit {
    override fun invoke() { router.navigateToPrivacyPolicy() }
}

/** Forwards a terms of service click to the router. */
class TermsOfServiceClickAction(private val router: WelcomeScreen.Router) : () -> Unit {
    override fun invoke() { router.navigateToTermsOfService() }
}
