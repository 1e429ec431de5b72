package ui.live.episoderecipe

import android.os.Looper
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D6: an episode's recipes as the recipe screen's view model loads them from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class EpisodeRecipeViewModelTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun recipesOfTheEpisodeAreLoaded() {
        val db = AppModule.localDatabase(graph.context)
        val viewModel = EpisodeRecipeViewModel(AppModule.episodeDataSource(graph.api,
            AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient)),
            AppModule.episodePlaybackStateDao(db), AppModule.specialClipDao(db), AppModule.archiveCommentDao(db)))
        viewModel.hasRecipes.observeForever { }
        viewModel.fetchEpisodeRecipes(4, 2, 2)
        while (viewModel.isLoading.value == true) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        assertEquals(false, viewModel.hasError.value)
        assertEquals(true, viewModel.hasRecipes.value)
        assertEquals(1, viewModel.recipes.value!!.recipes!!.size)
    }
}
