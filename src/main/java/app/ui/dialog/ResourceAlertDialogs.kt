package app.ui.dialog

import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.torvera.android.torvera_tv.R

/** A message dialog with an OK button that calls [onDismiss]; unless [cancelable], back and outside taps leave it up. */
@Composable
fun ResourceAlertDialog(
    @StringRes titleResourceId: Int,
    @StringRes contentResourceId: Int,
    onDismiss: () -> Unit,
    cancelable: Boolean,
) = androidx.compose.material.AlertDialog(
    onDismissRequest = { if (cancelable) onDismiss() },
    confirmButton = { TextButton(onDismiss) { Text(stringResource(R.string.ok)) } },
    title = { Text(stringResource(titleResourceId)) },
    text = { Text(stringResource(contentResourceId)) },
    properties = DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable),
)
