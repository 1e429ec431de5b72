package toptab

import android.os.Looper
import app.live.LiveContent2
import app.screen.ScreenState
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C1: the top tab's view model fetches the top page (pick-ups, live schedule, viewer) from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TopTabViewModelTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun fetchesTheTopPage() {
        val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))
        val viewModel = TopTabViewModel(AppModule.getTopPageUseCase(AppModule.topPageSource(graphql)))
        viewModel.fetchTopPage()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.getState().screenState != ScreenState.Loaded && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        val state = viewModel.getState()
        assertEquals("Aiko T", state.viewer!!.name)
        assertEquals(listOf("Winter nabe", "New year osechi"), (state.topTabItems[1] as LiveContent2.IxroRix).dataList.map { it.title })
    }
}
