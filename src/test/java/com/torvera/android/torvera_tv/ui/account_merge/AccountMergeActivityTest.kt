/*
 * Runs the account-merge screens against a BackendGraph, with the device signed in anonymously in
 * setUp. until() moves the main looper 10 ms at a time for up to 20 seconds and returns without
 * failing, so each wait is followed by an assertion. merges() counts the backend's recorded
 * merges. assertMainOpensAfter checks the ending both tests share: main opened as a new, cleared
 * task, the merge screen finishing, and exactly one merge recorded.
 */
package com.torvera.android.torvera_tv.ui.account_merge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.ui.main.MainActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The older account-merge screens sign in to the account to keep and merge the device's
 * account (signed in anonymously) into it, through the backend stand-in, then open the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class AccountMergeActivityTest {
    /**
     * lateinit because it is built in setUp, before the anonymous sign-in.
     */
    private lateinit var graph: BackendGraph
    /**
     * A getter, so the context is looked up on each use.
     */
    private val app get() = ApplicationProvider.getApplicationContext<QuavoLixApplication>()

    @Before
    fun setUp() {
        graph = BackendGraph()
        FirebaseAuth.getInstance().signInAnonymously()
    }

    @After
    fun tearDown() = graph.stop()

    /**
     * Reaching the deadline is not an error here; the caller's next assertion reports it.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }

    /**
     * 0 while the backend has no account_merges array.
     */
    private fun merges() = graph.backend.db.getAsJsonArray("account_merges")?.size() ?: 0

    private fun assertMainOpensAfter(screen: Activity) {
        // peek leaves the intent queued, so the next line can take it.
        until { shadowOf(app).peekNextStartedActivity() != null }
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Exact equality: any extra flag on the intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, main.flags)
        assertTrue(screen.isFinishing)
        // Exactly one merge: the refused attempt must not have recorded any.
        assertEquals(1, merges())
    }

    @Test
    fun emailAndPasswordMergeIntoThatAccountAfterAWrongPasswordIsRefused() {
        val screen = Robolectric.buildActivity(AccountMergeActivity::class.java, Intent(app, AccountMergeActivity::class.java)).setup().get()
        screen.findViewById<EditText>(R.id.account_merge_email).setText("aiko@example.com")
        screen.findViewById<EditText>(R.id.account_merge_password).setText("wrong-password")
        screen.findViewById<android.view.View>(R.id.account_merge_submit).performClick()
        // The refused password must produce a toast with the new-user error string and leave the
        // screen open.
        until { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.account_merge_new_user_error), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        assertEquals(0, merges())

        // The same screen is retried with the right password.
        screen.findViewById<EditText>(R.id.account_merge_password).setText("cook-along-1")
        screen.findViewById<android.view.View>(R.id.account_merge_submit).performClick()
        assertMainOpensAfter(screen)
        // After the merge, the signed-in user is the kept account.
        assertEquals("stub-firebase-uid-1", FirebaseAuth.getInstance().currentUser!!.uid)
    }

    @Test
    fun theInvitationCodeOfTheLinkSignsInTheNewAccountAndMerges() {
        // The link's data carries the code that the new-user screen signs in with.
        val link = Intent(app, AccountMergeNewUserActivity::class.java).setData(Uri.parse("torvera-tv://account_merge?code=new-account-token"))
        val screen = Robolectric.buildActivity(AccountMergeNewUserActivity::class.java, link).setup().get()
        assertMainOpensAfter(screen)
        // A uid starting with "custom-" is what this test takes as the sign-in made from the
        // link's code.
        assertTrue(FirebaseAuth.getInstance().currentUser!!.uid.startsWith("custom-"))
        // The successful link path shows no toast at all.
        assertNull(ShadowToast.getLatestToast())
    }
}
