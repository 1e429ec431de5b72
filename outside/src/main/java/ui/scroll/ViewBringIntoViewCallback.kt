/*
 * Bridges Compose bring-into-view requests to the Android View system: the child's local bounds
 * are shifted by its root position and passed to the host View.
 */
package ui.scroll

import android.graphics.Rect

import androidx.compose.ui.geometry.Rect as ComposeRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalView

// Asks the hosting Android View to scroll the child's bounds, translated into root coordinates, onto the screen.
class ViewBringIntoViewCallback(val node: CompositionLocalConsumerModifierNode) : BringIntoViewCallback {

    override suspend fun bringIntoView(
        coordinates: LayoutCoordinates,
        boundsProvider: () -> ComposeRect?
    ) {
        val view = node.currentValueOf(LocalView)
        val offset = coordinates.positionInRoot()
        // A null from the bounds provider ends the call without any scroll request.
        val rect = boundsProvider()
            ?.translate(offset)
            ?: return

        // toInt truncates, so a left edge of 10.9 becomes 10; false asks for a non-immediate
        // scroll.
        view.requestRectangleOnScreen(
            Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt()), false
        )
    }
}
