/*
 * Click handler that always runs the action, and only when isReset is set also calls onReset and
 * then sets the shared pending state to false.
 */
package app.ui.dialog

import androidx.compose.runtime.MutableState

class ThrottleBlockClick(
    private val action: () -> Unit,
    private val isReset: Boolean,
    private val onReset: () -> Unit,
    private val pending: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        action()
        if (isReset) {
            onReset()
            pending.value = false
        }
    }
}
