/*
 * Builds TopPanelsViewModel on the repository AppModule provides, fed by BackendGraph's API and
 * dispatchers, and checks the panels that repository returns, by kind.
 */
package app.airlist

import app.live.HomeItem
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The top panels grid's items as its view model's repository loads them from the stand-in (the screen's fetchPanels call). */
@RunWith(RobolectricTestRunner::class)
class TopPanelsViewModelTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun loadsTheTopPanels() {
        val viewModel = TopPanelsViewModel(AppModule.panelsRepository(graph.api, graph.dispatchers))
        // The test calls the repository directly through the view model's field, and await blocks
        // until the load ends.
        val panels = await { viewModel.repository.getTopPanels(2, 1, 2) }
        // single() fails when a kind appears zero times or more than once. So each line also
        // checks for exactly one on-air episode with id 1, one carousel with one banner, and one
        // planning episode with id 5.
        assertEquals(1, panels.filterIsInstance<HomeItem.OnAirEpisode>().single().id)
        assertEquals(1, panels.filterIsInstance<HomeItem.BannerCarousel>().single().banners.size)
        assertEquals(5, panels.filterIsInstance<HomeItem.PlanningEpisode>().single().id)
    }
}
