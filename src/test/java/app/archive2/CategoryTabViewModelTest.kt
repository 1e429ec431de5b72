/*
 * Builds a category tab view model over the GraphQL client and local database that AppModule wires
 * from BackendGraph, and asks it for category 1's views. It then pumps the Robolectric main looper
 * until the UI state reports Loaded. It expects exactly one ScheduledLive section holding a single
 * titled item.
 */
package app.archive2

import android.os.Looper
import app.analytics2.ComposeUtils.buildGlobalId
import app.screen.ScreenState
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shop.LiveContent

/** A category tab's view model loads the category's sections from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CategoryTabViewModelTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun loadsTheCategorySections() {
        val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))
        val viewModel = CategoryTabViewModel(AppModule.categoryRepository(graphql, AppModule.categoryTabDao(AppModule.localDatabase(graph.context))))
        viewModel.fetchViews(buildGlobalId(1, "Category"))
        // Advances the main looper's clock by a second, so that posts delayed by fetchViews run
        // before polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds, idling the looper and sleeping briefly on each pass. On
        // timeout the loop just ends, and the assertions below fail instead.
        while (viewModel.uiState.value.screenState != ScreenState.Loaded && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        // single() throws if there is no ScheduledLive section, or more than one.
        val scheduled = viewModel.uiState.value.views.filterIsInstance<LiveContent.ScheduledLive>().single()
        assertEquals(listOf("New year osechi"), scheduled.dataList.map { it.title })
    }
}
