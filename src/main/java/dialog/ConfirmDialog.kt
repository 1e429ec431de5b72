package dialog

import androidx.compose.runtime.Composable
import app.ui.dialog.AlertDialog

/** A question with confirm and dismiss buttons; when [cancelable], an outside tap or back press dismisses it too. */
@Composable
fun ConfirmDialog(
    title: String,
    message: String,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    cancelable: Boolean,
) = AlertDialog(title, message, confirmText, dismissText, confirmAction = onConfirm, onDismiss = onDismiss, dismissOnConfirm = cancelable)
