/*
 * Handles picking one menu item by first reporting the bound prefecture to the callback, then
 * clearing focus and closing the menu.
 */
package pelreren.address

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class SelectPrefectureAction(
    val onSelect: (String) -> Unit,
    val prefecture: String,
    val menuState: FocusManager,
    val expanded: MutableState<Boolean>
) : Function0<Unit> {
  override operator fun invoke() {
    onSelect(prefecture)
    menuState.clearFocus(false)
    expanded.value = false
  }
}
