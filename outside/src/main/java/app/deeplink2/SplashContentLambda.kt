package app.deeplink2

import androidx.compose.runtime.Composable
import app.ui.AppColors
import app.ui.AppTheme

/**
 * Root of the splash screen: the theme, then a surface in AppColors.surface.
 */
object SplashContentLambda {
    @Composable
    operator fun invoke() {
        AppTheme {
            SplashSurfaceLambda(AppColors.surface).invoke()
        }
    }
}
