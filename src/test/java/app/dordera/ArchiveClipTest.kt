/*
 * Builds the archive clip repository from AppModule over BackendGraph's GraphQL client and
 * dispatchers. It reads episode 3's archive detail, requests a clip, then polls it once through
 * SpecialClipViewModel. It checks that exactly that clip id was polled, and that the first result
 * succeeded with a download URL ending in .mp4.
 */
package app.dordera

import app.analytics2.ComposeUtils
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A clip made of an archived episode through the repository AppModule binds, then
 * read back by the archive player's clip poller (SpecialClipViewModel) until it is done.
 */
@RunWith(RobolectricTestRunner::class)
class ArchiveClipTest {
    private val graph = BackendGraph()
    private val repository = AppModule.archiveEpisodeMovieClipRepository(
        AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient)), graph.dispatchers)

    @After
    fun tearDown() = graph.stop()

    @Test
    fun madeClipIsPolledUntilItSucceeds() {
        val episodeId = ComposeUtils.buildGlobalId(3, "Episode")
        val detail = await { repository.fetchArchiveClipDetail(episodeId) }
        // The archive stream URL is built from the backend base URL and the episode number, 3.
        assertEquals(graph.backend.baseUrl + "streams/3/archive.m3u8", detail.archiveStreamingUrl)

        // Requests a clip of the episode with bounds 30.0 and 120.0 and a null last argument. The
        // returned value is the clip id used for polling.
        val clipId = await { repository.clipArchiveStreaming(episodeId, 30.0, 120.0, null) }

        val polled = mutableListOf<String>()
        // first() takes the first result the polling flow emits. The lambda records each clip id
        // it is handed.
        val result = await { SpecialClipViewModel(repository, graph.dispatchers).pollingSpecialClip(clipId) { polled += it }.first() }
        val clip = result.getOrThrow()
        // Exactly one poll, for this clip, came before that first result.
        assertEquals(listOf(clipId), polled)
        assertTrue(clip.isSucceeded)
        assertTrue(clip.downloadUrl!!.endsWith(".mp4"))
    }
}
