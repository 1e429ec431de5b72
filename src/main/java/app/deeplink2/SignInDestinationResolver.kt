package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.deeplink.DestinationResolver
import app.deeplink.NavDestination
import app.deeplink.NavOptionsBuilder
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.feature.login.LoginActivity
import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity
import ui.welcome.WelcomeFragment

/**
 * Resolves the params of the start and sign-in flow the same way as app.di2.ActivityRouter:
 * an activity gets an Intent, a fragment a fresh instance, each with the params under
 * "KEY_ARGUMENTS". It stands in for ActivityRouter until that router and its screens are in the
 * build; ActivityRouter needs these entries too (QuitParams, ToggleParams, RefreshParams).
 */
class SignInDestinationResolver(private val context: Context) : DestinationResolver {

    override fun resolve(
        navigationParams: NavigationParams,
        block: NavOptionsBuilder.() -> Unit,
    ): NavDestination {
        val options = NavOptionsBuilder().apply { block() }
        if (navigationParams is NavigationParams.BrowserParams) {
            return NavDestination.BrowserDestination(Uri.parse(navigationParams.url), options)
        }
        if (navigationParams is NavigationParams.TerminateParams) return NavDestination.TerminateDestination(options)
        // Main (declared in the manifest) is named by its class name until ui.main.MainActivity is in the build.
        if (navigationParams is NavigationParams.RefreshParams || navigationParams is NavigationParams.MainParams) {
            return NavDestination.ActivityDestination(
                Intent().setClassName(context, "com.torvera.android.torvera_tv.ui.main.MainActivity").putExtra("KEY_ARGUMENTS", navigationParams), options
            )
        }
        val target = when (navigationParams) {
            // Splash sends a signed-in user to main and everybody else to the login flow host,
            // which opens with the welcome screen (ToggleParams).
            is NavigationParams.SplashParams -> SplashActivity::class.java
            // The menu's logout starts the app over (on a cleared task) from the splash.
            is NavigationParams.StopParams -> SplashActivity::class.java
            is NavigationParams.QuitParams, is NavigationParams.LoginParams -> LoginActivity::class.java
            is NavigationParams.ToggleParams -> WelcomeFragment::class.java
            // Welcome's "create an account" (B4) and the e-mail login (B3).
            is NavigationParams.SignUpParams -> app.login.LoginFragment::class.java
            is NavigationParams.EmailLoginParams -> app.auth.login.EmailLoginFragment::class.java
            else -> error("No screen for $navigationParams in the build yet.")
        }
        return when {
            AppCompatActivity::class.java.isAssignableFrom(target) -> NavDestination.ActivityDestination(
                Intent(context, target).putExtra("KEY_ARGUMENTS", navigationParams), options
            )
            DialogFragment::class.java.isAssignableFrom(target) -> NavDestination.DialogDestination(
                (target.getDeclaredConstructor().newInstance() as DialogFragment)
                    .apply { arguments = Bundle().apply { putParcelable("KEY_ARGUMENTS", navigationParams) } },
                options
            )
            else -> NavDestination.FragmentDestination(
                (target.getDeclaredConstructor().newInstance() as Fragment)
                    .apply { arguments = Bundle().apply { putParcelable("KEY_ARGUMENTS", navigationParams) } },
                options
            )
        }
    }

    override fun resolveAll(
        params: List<NavigationParams>,
        block: NavOptionsBuilder.() -> Unit,
    ): ArrayList<NavDestination> = params.map { resolve(it, block) }.toCollection(ArrayList())
}
