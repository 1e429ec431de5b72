/*
 * Wraps the welcome body in a surface of the given colour, passing the fragment through unchanged.
 */
package ui.welcome

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun WelcomeContent(
    color: Color,
    fragment: WelcomeFragment
) {
    Surface(
        modifier = Modifier,
        color = color
    ) {
        NavHostContent(fragment)
    }
}
