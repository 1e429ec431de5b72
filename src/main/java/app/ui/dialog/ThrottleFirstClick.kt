/*
 * Click handler that acts only while the shared blocked state is true: it sets it false, launches
 * a coroutine that sets it back to true after intervalMillis, and runs onClick.
 */
package app.ui.dialog

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThrottleFirstClick(
    val scope: CoroutineScope,
    private val onClick: () -> Unit,
    private val blocked: MutableState<Boolean>,
    private val intervalMillis: Long
) : () -> Unit {
    override fun invoke() {
        val b = blocked
        if (b.value) {
            b.value = false
            scope.launch {
                delay(intervalMillis)
                b.value = true
            }.also {
                // onClick runs right after the coroutine is started, not after the delay.
                onClick()
            }
        }
    }
}
