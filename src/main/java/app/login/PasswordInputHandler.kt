/*
 * Stores each new text value in password and sets errorVisible to false, so typing hides any
 * earlier error.
 */
package app.login

import androidx.compose.runtime.MutableState

class PasswordInputHandler(
    private val password: MutableState<String>,
    private val errorVisible: MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(it: String) {
        password.value = it
        errorVisible.value = false
    }
}
