/*
 * Groups the splash UI state type, the navigation callbacks that SplashRouter implements, and the
 * Content composable. Content renders viewModel.signInState.screenState through
 * ScreenStateContent, using SplashComposables.splashContent as the body.
 */
package com.torvera.android.torvera_tv.feature.login.splash

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.deeplink2.SplashComposables
import app.screen.ScreenState
import app.screen.ScreenStateContent
import theme.AppColors

object SplashScreen {
    /**
     * Defaults to the loading state, so a fresh UiState shows loading.
     */
    data class UiState(val screenState: ScreenState = ScreenState.LoadingStateInstance)

    interface Navigation {
        fun navigateToMain()
        fun navigateToDynamicLinkResolver(uri: Uri)
        fun navigateToWelcome()
    }

    @Composable
    fun Content(
        viewModel: SplashViewModel,
        router: Navigation,
        modifier: Modifier = Modifier,
    ) = ScreenStateContent.StateContent(
        screenState = viewModel.signInState.screenState,
        color = AppColors.background,
        onRetry = { viewModel.initializeApp() },
        modifier = modifier,
        content = SplashComposables.splashContent
    )
}
