package com.torvera.android.torvera_tv.feature.menu

import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.repository.NoticePager
import app.ui.fragment.NoticeViewModel
import com.torvera.android.torvera_tv.core.data.model.Notice
import com.torvera.android.torvera_tv.di.BackendGraph
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** G5: the notice list's ViewModel pages the server's notices. */
@RunWith(RobolectricTestRunner::class)
class NoticeListTest {
    private val graph = BackendGraph()

    @After
    fun tearDown() = graph.stop()

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun noticesAreListed() {
        val viewModel = NoticeViewModel(NoticePager(graph.api))
        val list = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<Notice>() {
            override fun areItemsTheSame(oldItem: Notice, newItem: Notice) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Notice, newItem: Notice) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = Unit
            override fun onRemoved(position: Int, count: Int) = Unit
            override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
            override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
        }, Dispatchers.Main, Dispatchers.Main)
        val job = GlobalScope.launch(Dispatchers.Main) { viewModel.pagingData.collectLatest { list.submitData(it) } }
        val deadline = System.currentTimeMillis() + 10_000
        while (list.itemCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(2)
        }
        job.cancel()
        assertEquals(listOf("Maintenance on December 20", "New winter programs"), list.snapshot().items.map { it.title })
    }
}
