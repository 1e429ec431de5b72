package ui.welcome

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import app.navigation.DefaultNavigationOptions
import app.navigation.Destination
import app.navigation.DirectionsFactory

import com.torvera.android.torvera_tv.core.util.log.ScreenStayLog
import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity

import timber.log.Timber

/**
 * Every route logs its name with Timber before it navigates.
 */
internal class WelcomeRouter(
    private val fragment: Fragment,
    private val navigator: DirectionsFactory
) : WelcomeScreen.Router{

    override fun navigateToMain() {
        Timber.d("navigateToMain")
        // Leaves this navigation graph by starting SplashActivity directly, with false as its
        // second argument.
        SplashActivity.start(fragment.requireContext(), false)
    }

    override fun navigateToPrivacyPolicy() {
        Timber.d("navigateToPrivacyPolicy")
        // The two web page routes differ only in title, URL and stay-log view.
        val args = Destination.WebPage(
            title = "プライバシーポリシー",
            url = "https://info.service.example/terms/privacy/app.html",
            view = ScreenStayLog.View.PRIVACY_POLICY
        )
        // Every in-graph route uses the same DefaultNavigationOptions.
        val options = DefaultNavigationOptions
        val intent = navigator.create(
                args = args,
                options = options
        )
        // findNavController throws if the fragment is not hosted inside a navigation host.
        fragment.findNavController().navigate(intent)
    }

    override fun navigateToTermsOfService() {
        Timber.d("navigateToTermsOfService")
        val args = Destination.WebPage(
            title = "利用規約",
            url = "https://info.service.example/terms/group/app.html",
            view = ScreenStayLog.View.TERMS_OF_SERVICE
        )
        val options = DefaultNavigationOptions
        val intent = navigator.create(args, options)
        fragment.findNavController().navigate(intent)
    }

    override fun navigateToLogin() {
        Timber.d("navigateToLogin")
        // The login and sign-up routes both pass isInternational = false.
        val args = Destination.Login(isInternational = false)
        val options = DefaultNavigationOptions
        val intent = navigator.create(args, options)
        fragment.findNavController().navigate(intent)
    }

    override fun navigateToCreateUser() {
        Timber.d("navigateToCreateUser")
        val args = Destination.CreateUser(isInternational = false)
        val options = DefaultNavigationOptions
        val intent = navigator.create(args, options)
        fragment.findNavController().navigate(intent)
    }
}
