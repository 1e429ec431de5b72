/*
 * Shows a Material alert dialog whose title and message come either from string resources or from
 * a ready string, with up to two text buttons. The two wrapper functions only resolve resource
 * ids, turning a null button id into empty text, and pass every argument on to AlertDialog.
 * AlertDialog keeps its own visibility flag, so it hides itself after a button press or outside
 * dismissal without the caller removing it. onDismiss tells the caller that this happened.
 */
package app.ui.dialog

import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.torvera.android.torvera_tv.R
import app.ui.theme.DialogTextColor

@Composable
fun ResourceAlertDialog(
  @StringRes titleId: Int,
  @StringRes messageId: Int,
  @StringRes confirmTextId: Int? = R.string.ok,
  @StringRes dismissTextId: Int? = null,
  confirmAction: () -> Unit = {},
  dismissAction: () -> Unit = {},
  onDismiss: () -> Unit = {},
  dismissOnConfirm: Boolean = true
) = AlertDialog(
  stringResource(titleId),
  stringResource(messageId),
  confirmText = confirmTextId?.let { stringResource(it) }.orEmpty(),
  dismissText = dismissTextId?.let { stringResource(it) }.orEmpty(),
  confirmAction,
  dismissAction,
  onDismiss,
  dismissOnConfirm
)

@Composable
fun MessageAlertDialog(
  @StringRes titleId: Int,
  message: String,
  @StringRes confirmTextId: Int? = R.string.ok,
  @StringRes dismissTextId: Int? = null,
  confirmAction: () -> Unit = {},
  dismissAction: () -> Unit = {},
  onDismiss: () -> Unit = {},
  dismissOnConfirm: Boolean = true
) = AlertDialog(
  stringResource(titleId),
  message,
  confirmText = confirmTextId?.let { stringResource(it) }.orEmpty(),
  dismissText = dismissTextId?.let { stringResource(it) }.orEmpty(),
  confirmAction,
  dismissAction,
  onDismiss,
  dismissOnConfirm
)

@Composable
fun AlertDialog(
  title: String,
  message: String,
  confirmText: String = stringResource(R.string.ok),
  dismissText: String = "",
  confirmAction: () -> Unit = {},
  dismissAction: () -> Unit = {},
  onDismiss: () -> Unit = {},
  dismissOnConfirm: Boolean = true
) {
  // Remembered per call site, so once set to false the dialog stays hidden until this composable
  // leaves the composition and is added again.
  var visible by remember { mutableStateOf(true) }
  if (visible) {
    // Fully qualified because an unqualified AlertDialog call here would resolve to this function
    // itself and recurse.
    androidx.compose.material.AlertDialog(
      onDismissRequest = {
        if (dismissOnConfirm) {
          onDismiss()
          visible = false
        }
      },
      confirmButton = {
        TextButton(
          {
            // The button's own action runs before onDismiss, so callers see it first. With
            // dismissOnConfirm false the dialog stays open after the press.
            confirmAction()
            if (dismissOnConfirm) {
              onDismiss()
              visible = false
            }
          }
        ) { Text(confirmText) }
      },
      dismissButton = {
        TextButton(
          {
            dismissAction()
            if (dismissOnConfirm) {
              onDismiss()
              visible = false
            }
          }
        ) { Text(dismissText) }
      },
      title = {
        Text(
          text = title,
          color = DialogTextColor,
          fontSize = 18.sp,
          fontWeight = FontWeight.Bold
        )
      },
      text = {
        Text(
          text = message,
          color = DialogTextColor,
          fontSize = 16.sp
        )
      }
    )
  }
}
