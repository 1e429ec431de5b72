package app.ui.dialog

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The paged episode list's and the cart's dialog: a message with one
 * button. The button and, when [cancelable], a back press or an outside tap call [onDismiss]; when
 * [cancelable] is false, the dialog closes only when the caller stops showing it.
 */
@Composable
fun MessageDialog(
    @StringRes titleId: Int,
    @StringRes messageId: Int,
    @StringRes buttonId: Int,
    onDismiss: () -> Unit,
    cancelable: Boolean = true,
) = AlertDialog(
    title = stringResource(titleId),
    message = stringResource(messageId),
    confirmText = stringResource(buttonId),
    confirmAction = onDismiss,
    dismissOnConfirm = cancelable,
)

/** The same with the texts given, and the default confirm label. */
@Composable
fun MessageDialog(title: String, message: String, onConfirm: () -> Unit, cancelable: Boolean = true) =
    AlertDialog(title = title, message = message, confirmAction = onConfirm, dismissOnConfirm = cancelable)

@Composable
fun MessageDialog(@StringRes titleId: Int, @StringRes messageId: Int, onConfirm: () -> Unit, cancelable: Boolean = true) =
    MessageDialog(stringResource(titleId), stringResource(messageId), onConfirm, cancelable)
