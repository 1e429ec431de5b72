/*
 * Builds the special-talk repository with the same `AppModule` factories the app uses, wired to a
 * backend graph and an in-memory Room database. It then drives the apply and cancel view models
 * against that repository. Each test instance gets fresh fields, and `tearDown` closes the
 * database before stopping the graph.
 */
package com.torvera.android.torvera_tv.ui.live.special_talk

import android.os.Looper
import androidx.room.Room
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.db.LocalDatabase
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Applying for a special talk with a comment through the comment screen's view model (a member who
 * is not gold is refused), the servers list the application and the device keeps it; cancelling it
 * through the cancel screen's view model removes both.
 */
@RunWith(RobolectricTestRunner::class)
class SpecialTalkApplicationTest {
    private val graph = BackendGraph()
    private val db = Room.inMemoryDatabaseBuilder(graph.context, LocalDatabase::class.java).build()
    /**
     * Remote calls go to the graph's endpoints and Retrofit, while the application record is kept
     * in the in-memory DAO.
     */
    private val repository = AppModule.specialTalkRepository(AppModule.appSyncClient(graph.endpoints),
        AppModule.quavoLixService(graph.retrofit), AppModule.specialTalkApplicationDao(db), graph.moshi)

    @After
    fun tearDown() {
        db.close()
        graph.stop()
    }

    /**
     * Polls for up to 10 seconds, idling the main looper each round. It never fails on timeout;
     * the assertion that follows does.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
    }

    @Test
    fun goldMemberAppliesWithACommentAndCancels() {
        val apply = LiveSpecialTalkApplicationCommentViewModel(repository)
        apply.comment.value = "Hello from Aiko"
        apply.applyComment(1)
        until { apply.errorEvent.value != null }
        // The first apply runs while the user is not gold, so only the error event is set, never
        // `appliedTalk`.
        assertEquals(R.string.live_special_talk_apply_not_gm, apply.errorEvent.value)

        // Gold is switched on directly in the backend node, and the same view model then retries.
        graph.backend.node("User-1")!!.addProperty("gold", true)
        apply.applyComment(1)
        until { apply.appliedTalk.value != null }
        assertEquals("Hello from Aiko", apply.appliedTalk.value!!.comment)
        assertEquals("Aiko T", repository.getLiveSpecialTalk(1).blockingGet().specialTalkUsers!!.single().userName)
        // The returned LiveData needs an active observer to start loading, so an empty
        // `observeForever` keeps it live for both later waits.
        val kept = repository.observeApplication(1).also { it.observeForever {} }
        until { kept.value != null }
        assertEquals("Hello from Aiko", kept.value!!.comment)

        val cancel = LiveSpecialTalkCancelViewModel(repository)
        cancel.cancelSpecialTalk(1)
        until { cancel.finishEvent.value != null }
        assertEquals(emptyList<Any>(), repository.getLiveSpecialTalk(1).blockingGet().specialTalkUsers)
        // Cancelling reaches the local table asynchronously, so the test waits for the observed
        // value to clear.
        until { kept.value == null }
        assertNull(kept.value)
    }
}
