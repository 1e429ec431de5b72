package com.torvera.android.torvera_tv.feature.menu

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import com.torvera.android.torvera_tv.feature.menu.support.UserIdHistoryActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The support screen lists the user ids this device has signed in with, and its button copies that list. */
@RunWith(RobolectricTestRunner::class)
class UserIdHistoryScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun historyIsListedAndCopied() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val db = AppModule.localDatabase(context)
        val history = AppModule.userIdHistoryDataSource(AppModule.userIdHistoryDao(db), AppModule.coroutineScopeProvider())
        await { history.saveUserIdHistory(1042, "uid-aiko") }
        db.close()

        Robolectric.buildActivity(UserIdHistoryActivity::class.java).setup()
        compose.waitUntil(10_000) {
            compose.onAllNodesWithTextContaining("1042, uid-aiko").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("コピー").performClick()
        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertTrue(clip.getItemAt(0).text.startsWith("1042, uid-aiko\n"))
    }

    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextContaining(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text, substring = true))
}
