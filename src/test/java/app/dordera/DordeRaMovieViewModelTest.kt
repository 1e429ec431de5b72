package app.dordera

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * H12: an archived episode as its player screen loads it (DordeRaMovieViewModel on the repository
 * AppModule binds, against the stand-in): the main archive stream to play, then the archive comments
 * around the playback position. (The screen's binding class is not in the build yet, so the screen
 * itself is not opened.)
 */
@RunWith(RobolectricTestRunner::class)
class DordeRaMovieViewModelTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        assertTrue(done())
    }

    @Test
    fun archivedEpisodePlaysItsMainStreamWithTheCommentsAroundThePosition() {
        val db = AppModule.localDatabase(graph.context)
        val repository = AppModule.episodeDataSource(graph.api,
            AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient)),
            AppModule.episodePlaybackStateDao(db), AppModule.specialClipDao(db), AppModule.archiveCommentDao(db))
        val viewModel = DordeRaMovieViewModel(repository, AppModule.schedulerProvider(), graph.dispatchers,
            AppModule.archiveDetailUseCase(repository))

        val load = viewModel.viewModelScope.launch { viewModel.getEpisode(null, 3) }
        idleUntil { load.isCompleted }
        assertEquals(graph.backend.baseUrl + "streams/3/archive.m3u8", viewModel.getSelectedVariant()!!.url)
        assertEquals(true, viewModel.hasVariants.value)

        val comments = viewModel.viewModelScope.launch { viewModel.getArchiveComments(viewModel.episodeLiveData.value!!.id) }
        idleUntil { comments.isCompleted }
        assertEquals(true, viewModel.commentsLoaded.value)
        viewModel.getCurrentArchiveComments(0L)
        idleUntil { viewModel.archiveComments.value != null }
        assertEquals(listOf("Looks delicious!"), viewModel.archiveComments.value!!.map { it.text })
    }
}
