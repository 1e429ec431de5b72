/*
 * A composable that emits nothing, passed as the loading state's content.
 */
package app.deeplink2

import androidx.compose.runtime.Composable

object SplashPreviewLambda {
    @Composable
    operator fun invoke() {

    }
}
