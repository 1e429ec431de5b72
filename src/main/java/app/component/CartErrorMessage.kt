/*
 * Draws a failed cart load inline: the message in the body text colour, then two buttons labelled
 * by the retry and ok strings. They sit centred in a full-width column with 16 dp padding, and
 * each button only calls the lambda it was given.
 */
package app.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.BodyTextColor
import com.torvera.android.torvera_tv.R

/** A failed cart load in the list: the message with retry and close buttons, drawn only while [isVisible]. */
@Composable
fun CartErrorMessage(message: String, isVisible: Boolean, onRetry: () -> Unit, onDismiss: () -> Unit) {
    // Returning before the Column emits no layout at all, so a hidden message takes no space in
    // the list instead of leaving an empty padded column.
    if (!isVisible) return
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = message, color = BodyTextColor)
        TextButton(onClick = onRetry) { Text(text = stringResource(R.string.retry)) }
        TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.ok)) }
    }
}
