package dortaza

import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.core.data.model.Episode
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D2: a program's episode list as its ViewModel pages it from the backend, read as the list adapter reads it. */
@RunWith(RobolectricTestRunner::class)
class DortaZaViewModelTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun pagesTheProgramsArchivedEpisodes() {
        val repository = AppModule.programRepository(graph.api, AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient)))
        val viewModel = DortaZaViewModel(NavigationParams.DortaZaParams("Program", 1, false), graph.context, repository)
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<Episode>() {
            override fun areItemsTheSame(oldItem: Episode, newItem: Episode) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Episode, newItem: Episode) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        val job = MainScope().launch { viewModel.episodes.collectLatest { differ.submitData(it) } }

        val deadline = System.currentTimeMillis() + 10_000
        while (differ.itemCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        job.cancel()

        assertEquals(listOf("Miso soup basics"), differ.snapshot().items.map { it.title })
    }
}
