/*
 * Hosts the given fragment's Compose content inside a Surface painted with the supplied container
 * colour, with no layout of its own.
 */
package app.auth.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.torvera.android.torvera_tv.feature.top_panels.top_tab.TopTabFragment

@Composable
fun TopTabContent(
    containerColor: Color,
    fragment: TopTabFragment,
) {
    Surface(
        modifier = Modifier,
        color = containerColor,
    ) {
        fragment.Content()
    }
}
