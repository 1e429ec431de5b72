package app.cart.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.BrandColors

/**
 * The box shows a centred progress indicator in the brand colour.
 */
@Composable
fun ItemDivider(
    modifier: Modifier = Modifier,
) {
    // Box with a centered progress indicator
    Box(modifier = modifier) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = BrandColors.primary,
        )
    }
}
