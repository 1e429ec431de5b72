/*
 * Builds the episode data source through AppModule from a BackendGraph's API and GraphQL client,
 * plus the local database's playback, clip and comment DAOs. It then runs the archive detail use
 * case for one episode.
 */
package app.usecase

import app.analytics2.ComposeUtils.buildGlobalId
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.Destination

/** The archive detail use case as AppModule joins it, over the stand-in (the episode detail is tested through its screen: app.episode2.EpisodeDetailFragmentTest). */
@RunWith(RobolectricTestRunner::class)
class EpisodeDetailUseCaseTest {
    private val graph = BackendGraph()
    private val episodes = AppModule.localDatabase(graph.context).let { db ->
        AppModule.episodeDataSource(graph.api, AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient)),
            AppModule.episodePlaybackStateDao(db), AppModule.specialClipDao(db), AppModule.archiveCommentDao(db))
    }

    @After
    fun tearDown() = graph.stop()

    @Test
    fun archiveDetailMapsTheArchiveStreamings() {
        // archiveDetailUseCase returns a function that takes the episode's global id, built here
        // from 3 and the type Episode.
        val detail = await { AppModule.archiveDetailUseCase(episodes)(buildGlobalId(3, "Episode")) }
        // name holds a Destination value, so the list is compared against the enum itself.
        assertEquals(listOf(Destination.MAIN), detail.episode.archiveStreamings.map { it.name })
        assertEquals(1, detail.episode.specialVideos.size)
    }
}
