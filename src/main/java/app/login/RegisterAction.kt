/*
 * Click callback that reads the current email and password state values when invoked and passes
 * them, along with the fixed flag, to viewModel.createUser.
 */
package app.login

import androidx.compose.runtime.MutableState

class RegisterAction(
    private val viewModel: CreateEmailUserViewModel,
    private val flag: Boolean,
    private val email: MutableState<String>,
    private val password: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        val emailValue = email.value
        val passwordValue = password.value
        val flagValue = flag
        viewModel.createUser(emailValue, passwordValue, flagValue)
    }
}
