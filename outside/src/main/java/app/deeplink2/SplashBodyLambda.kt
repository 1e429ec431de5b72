package app.deeplink2

import androidx.compose.runtime.Composable
import app.ui.AppColors
import app.ui.ScreenState
import app.ui.ScreenStateLayout

object SplashBodyLambda {
    @Composable
    operator fun invoke() {
        // State is always Loading here, and content is given EmptyLambda as a no-op.
        ScreenStateLayout(
            state = ScreenState.Loading,
            background = AppColors.background,
            content = EmptyLambda,
            loadingContent = SplashComposables.splashPreview
        )
    }
}
