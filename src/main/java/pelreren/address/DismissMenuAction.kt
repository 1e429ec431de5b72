/*
 * Closes the prefecture menu by clearing focus without forcing it, then setting the shared
 * expanded flag to false.
 */
package pelreren.address

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class DismissMenuAction(val menuState: FocusManager, val expanded: MutableState<Boolean>) :
    Function0<Unit> {
  override operator fun invoke() {
    menuState.clearFocus(false)
    expanded.value = false
  }
}
