package app.usecase

import app.analytics2.ComposeUtils.buildGlobalId
import app.live.ProgramStatus
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.Destination

/** D3 / H12: the episode and archive detail use cases as AppModule joins them, over the stand-in. */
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
    fun episodeDetailMapsEpisodeRecipesAndEndedEpisodesOfItsProgram() {
        val (viewer, episode) = await { AppModule.episodeDetailUseCase(episodes)(buildGlobalId(1, "Episode")) }
        assertEquals(listOf("Winter nabe", "Aiko T"), listOf(episode.title, viewer.name))
        assertEquals(ProgramStatus.ON_AIR, episode.liveStatus)
        assertEquals(listOf("Miso soup basics"), episode.program!!.endedEpisodes!!.map { it.title })
        assertEquals(1, episode.recipes.size)
    }

    @Test
    fun archiveDetailMapsTheArchiveStreamings() {
        val detail = await { AppModule.archiveDetailUseCase(episodes)(buildGlobalId(3, "Episode")) }
        assertEquals(listOf(Destination.MAIN), detail.episode.archiveStreamings.map { it.name })
        assertEquals(1, detail.episode.specialVideos.size)
    }
}
