/*
 * Lays out the login screen's actions as one centred column with 24 dp padding and 12 dp between
 * rows: three full-width provider buttons, then text buttons underneath. Each button only invokes
 * the lambda passed for it, so the caller decides what every choice does.
 */
package app.components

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
 * The login choices: by e-mail, Facebook or Twitter, the optional next/skip actions, and the two legal pages.
 */
@Composable
fun SelectLoginActions(
    onMailLoginClick: () -> Unit,
    onFacebookLoginClick: () -> Unit,
    onTwitterLoginClick: () -> Unit,
    onNext: (() -> Unit)?,
    onSkip: (() -> Unit)?,
    openPrivacyPolicy: () -> Unit,
    openTermsOfService: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Button(onClick = onMailLoginClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.select_login_mail))
        }
        Button(onClick = onFacebookLoginClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.select_login_facebook))
        }
        Button(onClick = onTwitterLoginClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.select_login_twitter))
        }
        // A null onNext or onSkip leaves that button out entirely, so the caller chooses which of
        // the two appear; the gap closes with it, since spacedBy only separates children that are
        // emitted.
        onNext?.let { TextButton(onClick = it) { Text(stringResource(R.string.select_login_next)) } }
        onSkip?.let { TextButton(onClick = it) { Text(stringResource(R.string.welcome_skip)) } }
        // The terms button is drawn above the privacy button, the reverse of the parameter order,
        // so reordering either the parameters or the rows must keep each lambda on its own label.
        TextButton(onClick = openTermsOfService) { Text(stringResource(R.string.terms_of_service)) }
        TextButton(onClick = openPrivacyPolicy) { Text(stringResource(R.string.privacy_policy)) }
    }
}
