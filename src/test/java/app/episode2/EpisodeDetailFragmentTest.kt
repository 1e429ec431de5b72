package app.episode2

import android.os.Looper
import app.analytics2.ComposeUtils
import app.screen.ScreenState
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * D3: the episode detail's view model, as the fragment starts it, builds the episode's rows from the backend;
 * D4: its reminder toggle (EpisodeToggleHandler, the title row's button) unsubscribes the viewer.
 * Through the view model: the screen itself loads under Robolectric only as the first Compose screen of the JVM
 * (later ones get no recomposition), so the screen is checked by hand with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class EpisodeDetailFragmentTest {
    private val graph = BackendGraph()
    private val episodeId = ComposeUtils.buildGlobalId(1, "Episode")

    @After
    fun tearDown() = graph.stop()

    private fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        return done()
    }

    @Test
    fun buildsTheEpisodeAndItsReminderToggleUnsubscribes() {
        val db = AppModule.localDatabase(graph.context)
        val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))
        val episodes = AppModule.episodeDataSource(graph.api, graphql,
            AppModule.episodePlaybackStateDao(db), AppModule.specialClipDao(db), AppModule.archiveCommentDao(db))
        val viewModel = ComposeEpisodeDetailViewModel(episodes, AppModule.episodeDetailUseCase(episodes),
            AppModule.ecService(graph.api, graphql), AppModule.episodePlaybackStateDao(db))

        viewModel.fetchEpisodeDetailAndCart(episodeId)
        assertTrue(idleUntil { viewModel.getUiState().screenState == ScreenState.Loaded && viewModel.getUiState().viewItems.isNotEmpty() })
        val title = viewModel.getUiState().viewItems.filterIsInstance<EpisodeDetailScreen.EpisodeDetailViewItem.TitleItem>().single()
        assertEquals("Winter nabe", title.title)
        assertTrue(viewModel.getUiState().isSubscribed)

        EpisodeToggleHandler(viewModel)(title.episodeId)

        assertTrue(idleUntil { !viewModel.getUiState().isSubscribed })
        assertEquals(false, await { AppModule.episodeDetailUseCase(episodes)(episodeId) }.second.viewerHasSubscribed)
    }
}
