package archive

import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.pagedItems
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C6: the free archived episodes screen's view model pages the archived episodes the stand-in holds. */
@RunWith(RobolectricTestRunner::class)
class ArchivedEpisodesViewModelTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun pagesTheArchivedEpisodes() {
        val db = AppModule.localDatabase(graph.context)
        val episodes = AppModule.episodeDataSource(graph.api,
            AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient)),
            AppModule.episodePlaybackStateDao(db), AppModule.specialClipDao(db), AppModule.archiveCommentDao(db))
        val viewModel = ArchivedEpisodesViewModel(graph.context, episodes)
        assertEquals(listOf("Miso soup basics", "Chocolate cake"), pagedItems(viewModel.pagingData).map { it.title })
    }
}
