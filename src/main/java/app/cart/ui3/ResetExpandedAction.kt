/*
 * Callback that clears focus without forcing it and collapses the dropdown by setting expanded to
 * false.
 */
package app.cart.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class ResetExpandedAction(private val controller: FocusManager, private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        controller.clearFocus(false)
        expanded.value = false
    }
}
