package app.ui.dialog

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Written for P6 (defined nowhere; the paged episode list calls it): a message with one button,
 * all three texts given as string ids. The button and, when [cancelable], a back press or an
 * outside tap call [onDismiss].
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
