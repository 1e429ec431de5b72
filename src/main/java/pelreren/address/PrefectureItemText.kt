/*
 * Shows one menu item's label as plain Material text, with no extra styling.
 */
package pelreren.address

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun PrefectureItemText(text: String) {
  Text(text = text)
}
