/*
 * Builds one menu item per prefecture in natural string order. Each item gets its own select
 * action, bound to that name together with the caller's callback, the focus manager and the
 * expanded state.
 */
package pelreren.address

import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

// 都道府県を並べ替えてメニュー項目として表示する
@Composable
fun PrefectureMenuContent(
    prefectures: Array<String>,
    onSelect: (String) -> Unit,
    menuState: FocusManager,
    expanded: MutableState<Boolean>,
) {
  prefectures.sorted().forEach { prefecture ->
    DropdownMenuItem(
        onClick = SelectPrefectureAction(onSelect, prefecture, menuState, expanded),
    ) {
      PrefectureItemText(prefecture)
    }
  }
}
