/*
 * Lays out the welcome screen's body as one centred column: a message, two full-width buttons and
 * three text buttons, each wired straight to one of the five callbacks passed in. The composable
 * keeps no state of its own, so what a tap does depends wholly on the lambdas the caller supplies.
 */
package ui.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torvera.android.torvera_tv.R

/**
 * The welcome body: sign up, log in, start without an account, and the two legal pages.
 */
@Composable
fun BodyContent(
    onCreateUserClick: () -> Unit,
    onLoadData: () -> Unit,
    onLoginClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onTermsOfServiceClick: () -> Unit,
) {
    // Children sit 12 dp apart and 24 dp in from the edges. The full-width buttons stretch to the
    // padded width, while the text buttons keep their own width and are centred.
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.welcome_message))
        Button(onClick = onCreateUserClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.welcome_create_user))
        }
        Button(onClick = onLoginClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.welcome_login))
        }
        // Skipping calls onLoadData, so the caller's handler for that callback decides what
        // starting without an account does.
        TextButton(onClick = onLoadData) { Text(stringResource(R.string.welcome_skip)) }
        // Terms is shown above privacy even though the parameters list privacy first. Each
        // callback is matched by name, so reordering the parameters or the rows never swaps them.
        TextButton(onClick = onTermsOfServiceClick) { Text(stringResource(R.string.terms_of_service)) }
        TextButton(onClick = onPrivacyPolicyClick) { Text(stringResource(R.string.privacy_policy)) }
    }
}
