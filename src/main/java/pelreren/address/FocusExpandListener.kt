/*
 * Copies the text field's focus into the shared expanded flag, so gaining focus opens the menu.
 */
package pelreren.address

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusExpandListener(val expanded: MutableState<Boolean>) : Function1<FocusState, Unit> {
  override operator fun invoke(it: FocusState) {
    expanded.value = it.isFocused
  }
}
