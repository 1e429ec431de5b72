/*
 * Calls a ThrottleFirstClick with a 50 ms interval inside runBlocking: two back-to-back calls
 * count once, and a call 150 ms later, past the interval, counts again.
 */
package app.ui.dialog

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ThrottleFirstClickTest {

    @Test
    fun onlyTheFirstClickOfAnIntervalPasses() = runBlocking {
        var clicks = 0
        val click = ThrottleFirstClick(this, { clicks++ }, mutableStateOf(true), intervalMillis = 50)

        click()
        click()
        assertEquals(1, clicks)

        delay(150)
        click()
        assertEquals(2, clicks)
        delay(100)
    }
}
