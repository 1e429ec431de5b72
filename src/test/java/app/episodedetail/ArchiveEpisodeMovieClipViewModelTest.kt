/*
 * Asks the clip view model to archive a part of episode 3. Waits for the new clip's id to appear
 * in streamingUrl, then saves it with SaveArchiveClipTask on the view model's own scope. The
 * episode data source is built on the same local database and GraphQL client, and it is then read
 * back. It must report exactly one tag for the episode: not completed at first, and completed
 * after updateEpisodeTitle is called with the clip id.
 */
package app.episodedetail

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.analytics2.ComposeUtils
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A clip is made on the clip screen's view model (on the repositories AppModule binds, against the
 * stand-in) and saved as the screen's collector saves it; the archive player finds it not yet downloaded
 * and marks it done once its download completes.
 */
@RunWith(RobolectricTestRunner::class)
class ArchiveEpisodeMovieClipViewModelTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    /**
     * A single idle() runs only the tasks already queued, and results can be posted later. So each
     * pass drains the main looper and sleeps 2 ms, until done holds or 10 seconds pass. The final
     * assertTrue then fails the test on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        assertTrue(done())
    }

    @Test
    fun clipMadeIsSavedForTheArchivePlayerToDownload() {
        val db = AppModule.localDatabase(graph.context)
        val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))
        val episodes = AppModule.episodeDataSource(graph.api, graphql, AppModule.episodePlaybackStateDao(db),
            AppModule.specialClipDao(db), AppModule.archiveCommentDao(db))
        val viewModel = ArchiveEpisodeMovieClipViewModel(AppModule.archiveEpisodeMovieClipRepository(graphql, graph.dispatchers), episodes)
        val episodeId = ComposeUtils.buildGlobalId(3, "Episode")

        viewModel.archive(episodeId, 30_000L, 45_000L, false)
        idleUntil { viewModel.streamingUrl.value != null }
        // The value is the clip's global id: parseGlobalId turns it into the specialClipId checked
        // below, and updateEpisodeTitle takes it as is.
        val clipId = viewModel.streamingUrl.value!!
        // viewModelScope runs on the main dispatcher, so this save only progresses while idleUntil
        // drains the looper; the Job's completion is the wait condition.
        val save = viewModel.viewModelScope.launch { SaveArchiveClipTask(viewModel, clipId, episodeId)() }
        idleUntil { save.isCompleted }

        // single() fails unless exactly one tag was stored for the episode, so a repeated save
        // would also fail here.
        val saved = await { episodes.fetchEpisodeTags(episodeId) }.single()
        assertEquals(ComposeUtils.parseGlobalId(clipId), saved.specialClipId)
        assertFalse(saved.isCompleted)
        // Once this call returns, the same tag must read as completed.
        await { episodes.updateEpisodeTitle(clipId) }
        assertTrue(await { episodes.fetchEpisodeTags(episodeId) }.single().isCompleted)
    }
}
