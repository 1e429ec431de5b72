/*
 * Draws a Surface in the color given at construction and places the splash body, a loading state,
 * inside it.
 */
package app.deeplink2

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class SplashSurfaceLambda(private val color: Color) {
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier,
            color = color
        ) {
            SplashBodyLambda()
        }
    }
}
