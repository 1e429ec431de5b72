/*
 * Renders AlertDialog in a Compose test rule and records each callback in a list, so the test can
 * assert both which actions ran and their order. Clicking the confirm text runs confirmAction, and
 * the dialog then dismisses or stays according to dismissOnConfirm.
 */
package app.ui.dialog

import android.content.ComponentName
import androidx.activity.ComponentActivity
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
class AlertDialogTest {

    private val compose = createComposeRule()

    /**
     * The outer rule registers ComponentActivity with the shadow package manager before the
     * compose rule runs, because createComposeRule starts that activity and Robolectric cannot
     * resolve it otherwise. Chaining with around keeps that order.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<android.app.Application>()
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }.around(compose)

    @Test
    fun confirmRunsItsActionThenDismissesOnce() {
        val calls = mutableListOf<String>()
        compose.setContent {
            AlertDialog("Title", "Message", confirmText = "Yes", dismissText = "No",
                confirmAction = { calls += "confirm" }, onDismiss = { calls += "dismiss" })
        }
        compose.onNodeWithText("Message").assertExists()
        compose.onNodeWithText("Yes").performClick()

        // Confirm runs first, then dismiss runs exactly once.
        assertEquals(listOf("confirm", "dismiss"), calls)
        compose.onNodeWithText("Message").assertDoesNotExist()
    }

    @Test
    fun withoutDismissOnConfirmTheDialogStays() {
        val calls = mutableListOf<String>()
        compose.setContent {
            AlertDialog("Title", "Message", confirmText = "Yes",
                confirmAction = { calls += "confirm" }, onDismiss = { calls += "dismiss" }, dismissOnConfirm = false)
        }
        compose.onNodeWithText("Yes").performClick()

        // With dismissOnConfirm false, onDismiss is never called and the message stays on screen.
        assertEquals(listOf("confirm"), calls)
        compose.onNodeWithText("Message").assertExists()
    }
}
