/*
 * Checks ScreenStateContent.StateContent under a Compose test rule. While loading, the wrapped
 * content stays composed; an error state replaces it with a retry control; and the retry callback
 * brings the content back. A RuleChain registers the rule's host ComponentActivity with
 * Robolectric's package manager before the compose rule starts it.
 */
package app.screen

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenStateContentTest {

    private val compose = createComposeRule()

    // The host activity of createComposeRule is not in the app manifest: register it first
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<android.app.Application>()
                // addActivityIfNotPresent leaves any existing entry in place, so running this step
                // again does no harm.
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }.around(compose)

    @Test
    fun errorReplacesContentAndRetryReturnsToIt() {
        val state = mutableStateOf<ScreenState>(ScreenState.LoadingStateInstance)
        var retries = 0
        compose.setContent {
            // The retry callback counts its calls and switches the state back to content, which
            // recomposes the body.
            ScreenStateContent.StateContent(state.value, Color.White, onRetry = {
                retries++
                state.value = ScreenState.ContentStateInstance
            }) { Text("episode list") }
        }
        // Loading keeps the content composed under the overlay
        compose.onNodeWithText("episode list").assertExists()

        // Changing the state from the test triggers recomposition, and the rule waits for idle
        // before the next lookup.
        state.value = ScreenState.ErrorStateInstance
        compose.onNodeWithText("episode list").assertDoesNotExist()
        // Clicking the retry label must call onRetry exactly once, which the counter below
        // confirms.
        compose.onNodeWithText("再読み込み").assertIsDisplayed().performClick()

        assertEquals(1, retries)
        compose.onNodeWithText("episode list").assertIsDisplayed()
    }
}
