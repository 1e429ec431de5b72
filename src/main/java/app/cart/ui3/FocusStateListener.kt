/*
 * Focus callback that copies whether the target is focused into the given state.
 */
package app.cart.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusStateListener(private val focused: MutableState<Boolean>) : (FocusState) -> Unit {
    override fun invoke(p1: FocusState) {
        focused.value = p1.isFocused
    }
}
