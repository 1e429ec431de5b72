package purchasehistory

import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.live.EcOrderStatus
import app.live.EcReceipt
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F10 and F11: the EC purchase history list and one receipt's detail, from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryTest {
    private val graph = BackendGraph()
    private val ecService = AppModule.ecService(graph.api, AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient)))

    @After
    fun tearDown() = graph.stop()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun historyListsTheReceipts() {
        val viewModel = PurchaseHistoryViewModel3(graph.context, ecService)
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<EcReceipt>() {
            override fun areItemsTheSame(oldItem: EcReceipt, newItem: EcReceipt) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: EcReceipt, newItem: EcReceipt) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = Unit
            override fun onRemoved(position: Int, count: Int) = Unit
            override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
            override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
        }, Dispatchers.Main, Dispatchers.IO)
        val scope = MainScope()
        scope.launch { viewModel.pagingFlow.collectLatest { differ.submitData(it) } }
        idleUntil { differ.itemCount > 0 }
        scope.cancel()
        assertEquals("EC-1", differ.snapshot().items.last().orderCode)
    }

    @Test
    fun detailShowsTheReceiptAndItsStatus() {
        val viewModel = PurchaseHistoryDetailViewModel(ecService)
        val status = viewModel.statusText.also { it.observeForever {} }
        viewModel.getEcReceiptDetail(1)
        idleUntil { viewModel.state.value?.isLoading == false }
        val detail = viewModel.receiptDetail.also { it.observeForever {} }.value!!
        assertEquals("EC-1", detail.orderCode)
        assertEquals(EcOrderStatus.SENT, detail.status)
        assertEquals(R.string.readyStatus_automatic, status.value)
        assertEquals(1, viewModel.receiptItems.also { it.observeForever {} }.value!!.size)
    }
}
