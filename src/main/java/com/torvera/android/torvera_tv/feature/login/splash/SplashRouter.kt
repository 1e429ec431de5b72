/*
 * Implements SplashScreen.Navigation. Each route becomes a NavigationParams value, is resolved
 * with NoOpNavOptionsBuilder, and is handed to the Navigator taken from the activity.
 */
package com.torvera.android.torvera_tv.feature.login.splash

import android.net.Uri
import app.deeplink.DestinationResolver
import app.deeplink.NavigationParams
import app.deeplink.NoOpNavOptionsBuilder
import logging.Logger
import navigator.Navigator

class SplashRouter(
    private val navigator: Navigator,
    private val destinationFactory: DestinationResolver
) : SplashScreen.Navigation {

    /**
     * Every route navigates first and then calls terminate(null), in that order.
     */
    override fun navigateToMain() {
        Logger.debug("navigateToMain")
        navigator.navigate(
            destinationFactory.resolve(NavigationParams.RefreshParams, NoOpNavOptionsBuilder)
        )
        navigator.terminate(null)
    }

    override fun navigateToDynamicLinkResolver(uri: Uri) {
        Logger.debug("navigateToDynamicLinkResolver: $uri")
        navigator.navigate(
            destinationFactory.resolve(NavigationParams.DynamicLinksResolverParams(uri.toString()), NoOpNavOptionsBuilder)
        )
        navigator.terminate(null)
    }

    override fun navigateToWelcome() {
        Logger.debug("navigateToWelcome")
        // The welcome route resolves NavigationParams.QuitParams.
        navigator.navigate(destinationFactory.resolve(NavigationParams.QuitParams, NoOpNavOptionsBuilder))
        navigator.terminate(null)
    }
}
