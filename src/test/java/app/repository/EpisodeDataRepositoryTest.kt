/*
 * Wires the episode data source as AppModule does, with a local database's DAOs and a GraphQL
 * client over BackendGraph's endpoints. It checks that an episode fetched by its global id carries
 * the title from the backend.
 */
package app.repository

import app.analytics2.ComposeUtils.buildGlobalId
import app.graphql.operations.EpisodeDetailQuery
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An episode's detail as AppModule's EpisodeDataSource fetches it from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class EpisodeDataRepositoryTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun episodeDetailComesFromTheBackend() {
        val db = AppModule.localDatabase(graph.context)
        val repository = AppModule.episodeDataSource(graph.api,
            AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient)),
            AppModule.episodePlaybackStateDao(db), AppModule.specialClipDao(db), AppModule.archiveCommentDao(db))
        // The result is cast to the detail query's Data, so the title is reached through the
        // node's episode fragment fields.
        val detail = await { repository.fetchEpisodeDetail(buildGlobalId(1, "Episode")) } as EpisodeDetailQuery.Data
        assertEquals("Winter nabe", detail.node!!.onEpisode!!.episodeFields.title)
    }
}
