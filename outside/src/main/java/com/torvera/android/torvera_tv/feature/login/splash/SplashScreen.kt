package com.torvera.android.torvera_tv.feature.login.splash

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.splash.SplashComposables
import designsystem.AppColors
import designsystem.ScreenState
import designsystem.ScreenStateLayout

object SplashScreen {
    /**
     * A new state starts as Loading until the view model reports otherwise.
     */
    data class UiState(val screenState: ScreenState = ScreenState.Loading)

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
    ) = ScreenStateLayout(
        state = viewModel.getSignInState().screenState,
        backgroundColor = AppColors.background,
        onRetry = { viewModel.initializeApp() },
        modifier = modifier,
        content = SplashComposables.splashContent
    )
}
