package app.repository

import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The live repository's realtime streams (the live screen's comments, hearts and stamps), through the AppSync
 * client AppModule builds, carry what the app posts to the feedback API of the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LiveRealtimeTest {
    private val graph = BackendGraph()
    private val db = AppModule.localDatabase(graph.context)
    private val repository = AppModule.stampRallyRepository(AppModule.appSyncClient(graph.endpoints),
        graph.feedbackApi, graph.api, graph.preferences, AppModule.ecBalloonEpisodeDao(db),
        AppModule.recipeBalloonEpisodeDao(db), graph.config, graph.dispatchers)

    @After
    fun tearDown() = graph.stop()

    @Test
    fun postedCommentAndHeartsArriveOnTheStreams() {
        // watched as another viewer (99): the poster's own comments and hearts are not pushed back to the poster
        val comments = repository.observeStampCount(1, 99).test()
        val hearts = repository.observeStampSet(1, 99).test()
        val deadline = System.currentTimeMillis() + 10_000
        while (graph.backend.subscribers("onPutComments") + graph.backend.subscribers("onPutHearts") < 2 &&
            System.currentTimeMillis() < deadline) Thread.sleep(10)

        await { repository.updateWatchPosition(1, "Looks tasty", System.currentTimeMillis()) }
        await { repository.postHeart(1, 3) }

        assertTrue(comments.awaitCount(1).valueCount() == 1 && hearts.awaitCount(1).valueCount() == 1)
        assertEquals(listOf("Looks tasty"), comments.values().single().map { it.body })
        assertEquals(listOf(3), hearts.values().single().map { it.count })
        comments.dispose()
        hearts.dispose()
    }
}
