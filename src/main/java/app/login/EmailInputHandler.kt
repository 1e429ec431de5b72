/*
 * Stores each new text value in email and sets errorVisible to false, so editing hides any prior
 * error.
 */
package app.login

import androidx.compose.runtime.MutableState

class EmailInputHandler(
    private val email: MutableState<String>,
    private val errorVisible: MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(it: String) {
        email.value = it
        errorVisible.value = false
    }
}
