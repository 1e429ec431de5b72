package ui.gold_programs

import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.pagedItems
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C5: the gold programs screen's view model pages the gold archive's programs from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoldProgramsViewModelTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun pagesTheGoldArchivePrograms() {
        val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient))
        val viewModel = GoldProgramsViewModel(graph.context, AppModule.programRepository(graph.api, graphql))
        val programs = pagedItems(viewModel.pagingData!!)
        assertEquals(listOf(1 to "Mori's Kitchen", 2 to "Sara's Sweets"), programs.map { it.id to it.title })
    }
}
