/*
 * Places the cart button content on a full-size surface painted in the Material theme's background
 * colour, so the screen takes on the surrounding theme.
 */
package app.productcart

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CartScreenContent(cartFragment: CartFragment) {
            Surface(
                Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background,
            ) {
                CartButtonContent(cartFragment)
            }
}
