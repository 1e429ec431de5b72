/*
 * Draws the splash screen inside AppTheme on a surface painted with AppColors.surface.
 */
package app.deeplink2

import androidx.compose.runtime.Composable
import app.screen.AppTheme
import theme.AppColors

object SplashContentLambda {
    @Composable
    operator fun invoke() {
        AppTheme.AppTheme {
            SplashSurfaceLambda(AppColors.surface).invoke()
        }
    }
}
