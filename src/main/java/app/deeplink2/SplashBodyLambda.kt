package app.deeplink2

import androidx.compose.runtime.Composable
import app.screen.ScreenState
import app.screen.ScreenStateContent
import theme.AppColors

object SplashBodyLambda {
    @Composable
    operator fun invoke() {
        // State is always Loading here, and retry is given EmptyLambda as a no-op.
        ScreenStateContent.StateContent(
            screenState = ScreenState.LoadingStateInstance,
            color = AppColors.background,
            onRetry = EmptyLambda,
            content = SplashComposables.splashPreview
        )
    }
}
