package app.dialog

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.dialog.AlertDialog

/**
 * A message with one confirm button. When [cancelable] is false, a back press or an outside tap
 * leaves it open: it closes only when the caller stops showing it after [onConfirm].
 */
@Composable
fun MessageDialog(title: String, message: String, onConfirm: () -> Unit, cancelable: Boolean = true) =
    AlertDialog(title = title, message = message, confirmAction = onConfirm, dismissOnConfirm = cancelable)

@Composable
fun MessageDialog(@StringRes titleId: Int, @StringRes messageId: Int, onConfirm: () -> Unit, cancelable: Boolean = true) =
    MessageDialog(stringResource(titleId), stringResource(messageId), onConfirm, cancelable)
