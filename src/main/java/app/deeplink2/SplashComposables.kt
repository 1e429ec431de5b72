/*
 * Wraps the empty preview and the themed splash content as composable lambdas.
 */
package app.deeplink2

import androidx.compose.runtime.Composable

object SplashComposables {
    val splashPreview: @Composable () -> Unit = { SplashPreviewLambda() }
    val splashContent: @Composable () -> Unit = { SplashContentLambda() }
}
