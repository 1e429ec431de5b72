/*
 * Shows a full-screen error message with a text button that calls onRetry. The caller's modifier
 * comes first, so its constraints apply before fillMaxSize and the 16 dp inner padding.
 */
package app.cart.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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

/** A failed load: a message and a retry button. */
@Composable
fun ErrorState(onRetry: () -> Unit, modifier: Modifier = Modifier) {
    // Centred arrangement and alignment place the message and the button in the middle of the
    // filled area.
    Column(
        modifier = modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.error_state_message), color = BodyTextColor)
        // onRetry is passed straight through. The composable keeps no state, so every tap invokes
        // it again.
        TextButton(onClick = onRetry) { Text(text = stringResource(R.string.retry)) }
    }
}
