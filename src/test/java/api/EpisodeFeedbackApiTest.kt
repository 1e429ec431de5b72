/*
 * Runs the feedback API against BackendGraph. A posted comment must come back last among the
 * episode's archive comments, and a blank comment must be refused with HTTP 422.
 */
package api

import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** A live comment posted through the feedback API is read back from the episode's comments. */
@RunWith(RobolectricTestRunner::class)
class EpisodeFeedbackApiTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun postedCommentIsReadBackAndAnEmptyOneIsRefused() {
        // await runs each suspend call to its end, so the post is stored before the read below.
        await { graph.feedbackApi.postEpisodeComment(1, "Smells great!", "2026-04-01T19:05:00.000+09:00") }
        await { graph.feedbackApi.postEpisodeHearts(1, 3) }
        // The comments are fetched by a full URL built on the graph's base URL, not by a path
        // method.
        val comments = await { graph.api.getArchiveCommentsByUrl(graph.endpoints.baseUrl() + "api/v2/episodes/1/archive_comments") }
        assertEquals("Smells great!", comments.comments.last().text)
        // A comment of one space is refused, and the refusal surfaces as Retrofit's HttpException
        // carrying the status code.
        val refused = assertThrows(HttpException::class.java) { await { graph.feedbackApi.postEpisodeComment(1, " ", "2026-04-01T19:06:00.000+09:00") } }
        assertEquals(422, refused.code())
    }
}
