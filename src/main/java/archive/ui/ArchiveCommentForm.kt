/*
 * Shows a sign-in form in Compose and hands the typed address and password to the caller's
 * callback when the button is pressed. Both texts live in local state that the composable
 * remembers. Each field writes its edits back into that state, and the button reads the current
 * values at the moment of the click. The secondary text button only forwards its click to its own
 * callback.
 */
package archive.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.torvera.android.torvera_tv.R

/**
 * The e-mail login form: address and password, the login button (gives both to [onClickLogin])
 * and the link to the other login ways on the website.
 */
@Composable
fun ArchiveCommentForm(
    onClickLogin: (String, String) -> Unit,
    onClickOpenLoginSms: () -> Unit,
) {
    // Kept with remember, so the text survives recomposition but is lost when the composable
    // leaves the composition, as on an activity recreation.
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each edit replaces the state with the new text; without this assignment the field would
        // keep showing the old value.
        OutlinedTextField(value = email, onValueChange = { email = it }, label = { Text(stringResource(R.string.email_address)) },
            singleLine = true, modifier = Modifier.fillMaxWidth())
        // The transformation masks only what is drawn; the state, and the value given to
        // onClickLogin, hold the plain text.
        OutlinedTextField(value = password, onValueChange = { password = it }, label = { Text(stringResource(R.string.password)) },
            singleLine = true, visualTransformation = PasswordVisualTransformation(), modifier = Modifier.fillMaxWidth())
        // Passes the values as typed, with no trimming or empty check, so two empty strings reach
        // the callback if the button is tapped at once.
        Button(onClick = { onClickLogin(email, password) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.welcome_login))
        }
        TextButton(onClick = onClickOpenLoginSms) { Text(stringResource(R.string.email_login_other_ways)) }
    }
}
