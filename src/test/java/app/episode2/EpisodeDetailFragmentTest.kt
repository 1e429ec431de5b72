package app.episode2

import androidx.lifecycle.ViewModelProvider
import app.analytics2.ComposeUtils
import app.compat.ContextUtils
import app.deeplink.NavigationParams
import app.di2.ActivityRouter
import app.screen.ScreenState
import app.shop.ScreenText
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import com.torvera.android.torvera_tv.feature.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * D3: the episode detail, opened through the router with EpisodeDetailParams, builds the episode's rows from the
 * backend and shows its teacher's card (app.cart.ui.TeacherCard: name and introduction);
 * D4: its reminder toggle (EpisodeToggleHandler, the title row's button) unsubscribes the viewer.
 */
@RunWith(RobolectricTestRunner::class)
class EpisodeDetailFragmentTest {
    private val graph = BackendGraph()
    private val episodeId = ComposeUtils.buildGlobalId(1, "Episode")

    @After
    fun tearDown() = graph.stop()

    @Test
    fun buildsTheEpisodeShowsItsTeacherAndItsReminderToggleUnsubscribes() {
        ShadowChoreographer.setPaused(true) // frames come only as the test moves the clock
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ContextUtils.navigator(activity).navigate(ActivityRouter(activity).resolve(NavigationParams.EpisodeDetailParams(episodeId)) {})
        assertTrue(ScreenText.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is EpisodeDetailFragment })
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as EpisodeDetailFragment
        val viewModel = ViewModelProvider(fragment)[ComposeEpisodeDetailViewModel::class.java]

        assertTrue(ScreenText.idleUntil(30_000) { viewModel.getUiState().screenState == ScreenState.Loaded && viewModel.getUiState().viewItems.isNotEmpty() })
        val title = viewModel.getUiState().viewItems.filterIsInstance<EpisodeDetailScreen.EpisodeDetailViewItem.TitleItem>().single()
        assertEquals("Winter nabe", title.title)
        assertTrue(viewModel.getUiState().isSubscribed)
        val teacherShown = ScreenText.idleUntil { ScreenText.find(activity, "Japanese home cooking.") != null }
        assertTrue(ScreenText.all(activity).toString(), teacherShown && ScreenText.find(activity, "Kenji Mori") != null)

        EpisodeToggleHandler(viewModel)(title.episodeId)

        assertTrue(ScreenText.idleUntil { !viewModel.getUiState().isSubscribed })
        val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))
        val db = AppModule.localDatabase(graph.context)
        val episodes = AppModule.episodeDataSource(graph.api, graphql,
            AppModule.episodePlaybackStateDao(db), AppModule.specialClipDao(db), AppModule.archiveCommentDao(db))
        assertEquals(false, await { AppModule.episodeDetailUseCase(episodes)(episodeId) }.second.viewerHasSubscribed)
    }
}
