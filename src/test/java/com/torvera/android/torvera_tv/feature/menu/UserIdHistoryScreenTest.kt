/*
 * Tests the user id history store and its Compose support screen. Both tests build the local
 * database and the history data source from AppModule factories. The first saves one entry, closes
 * the database, opens UserIdHistoryActivity, waits for the entry's line and taps the copy button.
 * The second saves 52 entries and checks which ones are kept, newest first.
 */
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
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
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
        // The entry is written and the database closed before the activity starts, so the list
        // shows what was stored.
        db.close()

        Robolectric.buildActivity(UserIdHistoryActivity::class.java).setup()
        compose.waitUntil(10_000) {
            compose.onAllNodesWithTextContaining("1042, uid-aiko").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("コピー").performClick()
        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // Entries are copied as "userId, uid" lines, so the saved entry leads the clip, followed
        // by a line break.
        assertTrue(clip.getItemAt(0).text.startsWith("1042, uid-aiko\n"))
    }

    /** Past 50 entries, saving the next one first drops the oldest, so the newest 51 stay. */
    @Test
    fun savingPastFiftyDropsTheOldest() {
        val db = AppModule.localDatabase(ApplicationProvider.getApplicationContext())
        val history = AppModule.userIdHistoryDataSource(AppModule.userIdHistoryDao(db), AppModule.coroutineScopeProvider())
        val saved = await { withTimeout(20_000) { (1..52).forEach { history.saveUserIdHistory(it, "uid-$it") }; history.loadUserIdHistories() } }
        db.close()
        // After 52 saves, only the first is gone: ids 52 down to 2, newest first, 51 entries in
        // all.
        assertEquals((52 downTo 2).toList(), saved.map { it.userId })
    }

    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextContaining(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text, substring = true))
}
