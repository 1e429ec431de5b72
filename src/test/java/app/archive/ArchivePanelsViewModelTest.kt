package app.archive

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C4: the archive's panels (banners, ended and free episodes, gold programs) as its view model loads them from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ArchivePanelsViewModelTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun loadsTheArchivePanels() {
        val viewModel = ArchivePanelsViewModel(graph.context, AppModule.panelsRepository(graph.api, graph.dispatchers))
        viewModel.viewModelScope.launch(block = FetchPanelsCoroutine(viewModel))
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.panels.value == null && viewModel.errorEvent.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        val panels = viewModel.panels.value!!
        assertEquals(1, panels.banners.size)
        assertEquals(listOf("Miso soup basics", "Chocolate cake"), panels.endedEpisodes.map { it.title })
        assertEquals(listOf("Miso soup basics"), panels.freeEpisodes.map { it.title })
        assertEquals(listOf("Sara's Sweets"), panels.programs.map { it.title })
    }
}
