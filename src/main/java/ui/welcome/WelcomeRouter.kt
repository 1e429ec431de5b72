/*
 * Carries out welcome-screen navigation, logging each request first. Main navigation starts the
 * splash activity directly with a false flag. The other four routes build navigation params, have
 * the injected resolver turn them and the no-op options into a destination, and pass that to the
 * navigator found from the fragment.
 */
package ui.welcome

import androidx.fragment.app.Fragment

import app.compat.ContextUtils
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.deeplink.NoOpNavOptionsBuilder

import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity

import timber.log.Timber

internal class WelcomeRouter(
    private val fragment: Fragment,
    private val navigator: DestinationResolver
) : WelcomeScreen.Router{

    override fun navigateToMain() {
        Timber.d("navigateToMain")
        // requireContext throws when the fragment has no context, so this must run while the
        // fragment is attached.
        SplashActivity.start(fragment.requireContext(), false)
    }

    override fun navigateToPrivacyPolicy() {
        Timber.d("navigateToPrivacyPolicy")
        // The two web page routes differ only in URL; both open in the browser.
        val args = NavigationParams.BrowserParams(
            url = "https://info.service.example/terms/privacy/app.html"
        )
        // Every route uses the same options, which leave every option at its default.
        val options = NoOpNavOptionsBuilder
        val intent = navigator.resolve(
                args,
                options
        )
        // The navigator is looked up from the fragment on every navigation rather than stored.
        ContextUtils.findNavigator(fragment).navigate(intent)
    }

    override fun navigateToTermsOfService() {
        Timber.d("navigateToTermsOfService")
        val args = NavigationParams.BrowserParams(
            url = "https://info.service.example/terms/group/app.html"
        )
        val options = NoOpNavOptionsBuilder
        val intent = navigator.resolve(args, options)
        ContextUtils.findNavigator(fragment).navigate(intent)
    }

    override fun navigateToLogin() {
        Timber.d("navigateToLogin")
        // The login route opens the login method choice without account merging.
        val args = NavigationParams.SelectLogin(merge = false)
        val options = NoOpNavOptionsBuilder
        val intent = navigator.resolve(args, options)
        ContextUtils.findNavigator(fragment).navigate(intent)
    }

    override fun navigateToCreateUser() {
        Timber.d("navigateToCreateUser")
        // Sign-up carries no arguments, so the params are referenced without being constructed.
        val args = NavigationParams.SignUpParams
        val options = NoOpNavOptionsBuilder
        val intent = navigator.resolve(args, options)
        ContextUtils.findNavigator(fragment).navigate(intent)
    }
}
