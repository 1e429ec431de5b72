/*
 * Draws a stateless Compose account form. Text, error flags and the mode all come in as
 * parameters, and each edit or tap goes out through a handler. The caller therefore holds the
 * state and must pass the new text back for a field to change.
 */
package app.login2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.torvera.android.torvera_tv.R

/**
 * The account form: e-mail and password (each marked when refused) and the register button;
 * [isCreate] labels it for turning the current (anonymous) account into an e-mail one.
 */
@Composable
fun LoginForm(
    email: String,
    password: String,
    emailError: Boolean,
    passwordError: Boolean,
    isCreate: Boolean,
    emailInputHandler: (String) -> Unit,
    passwordInputHandler: (String) -> Unit,
    registerActionHandler: () -> Unit,
) {
    // The column is full width with 24dp padding, and its three children are 12dp apart.
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // isError only marks the field. The form shows no error text, and it never checks the
        // address itself.
        OutlinedTextField(value = email, onValueChange = emailInputHandler, isError = emailError,
            label = { Text(stringResource(R.string.email_address)) }, singleLine = true, modifier = Modifier.fillMaxWidth())
        // PasswordVisualTransformation masks only what is displayed. passwordInputHandler still
        // receives the plain text.
        OutlinedTextField(value = password, onValueChange = passwordInputHandler, isError = passwordError,
            label = { Text(stringResource(R.string.password)) }, singleLine = true,
            visualTransformation = PasswordVisualTransformation(), modifier = Modifier.fillMaxWidth())
        // The button is always enabled. Whether the input is acceptable is left to
        // registerActionHandler.
        Button(onClick = registerActionHandler, modifier = Modifier.fillMaxWidth()) {
            // Only the label depends on isCreate. The same handler runs in both modes.
            Text(stringResource(if (isCreate) R.string.create_user_register_current else R.string.welcome_create_user))
        }
    }
}
