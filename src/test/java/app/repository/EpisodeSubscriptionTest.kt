/*
 * Wires an episode data source and the episode detail use case over BackendGraph. It reads
 * viewerHasSubscribed for episode 2 after refreshEpisode and again after deleteEpisode, so each
 * read follows the mutation it is meant to observe.
 */
package app.repository

import app.analytics2.ComposeUtils.buildGlobalId
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Subscribing to and unsubscribing from an episode's reminder; the episode detail then says so. */
@RunWith(RobolectricTestRunner::class)
class EpisodeSubscriptionTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun subscriptionIsRecordedAndEnded() {
        val db = AppModule.localDatabase(graph.context)
        val episodes = AppModule.episodeDataSource(graph.api,
            AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient)),
            AppModule.episodePlaybackStateDao(db), AppModule.specialClipDao(db), AppModule.archiveCommentDao(db))
        val detail = AppModule.episodeDetailUseCase(episodes)
        // refreshEpisode takes the plain id as a string, while the use case takes a global id
        // built from the same number and the type name.
        await { episodes.refreshEpisode("2") }
        // The use case returns a pair, and its second part carries the subscription flag.
        assertEquals(true, await { detail(buildGlobalId(2, "Episode")) }.second.viewerHasSubscribed)
        await { episodes.deleteEpisode(2) }
        assertEquals(false, await { detail(buildGlobalId(2, "Episode")) }.second.viewerHasSubscribed)
    }
}
