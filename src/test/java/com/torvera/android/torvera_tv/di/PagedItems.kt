/*
 * Collects a Flow of PagingData into a plain list by feeding it to an AsyncPagingDataDiffer that
 * runs on the main dispatcher. The loop pumps Robolectric's main looper until at least one item is
 * present or 10 s have passed.
 */
package com.torvera.android.torvera_tv.di

import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/** For tests: the items a list adapter shows from [pages] once the first page is in (waits up to 10 s). */
fun <T : Any> pagedItems(pages: Flow<PagingData<T>>): List<T> {
    // Items are matched by equality both for identity and for content, so any change counts as a
    // different item.
    val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }, object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {}
        override fun onRemoved(position: Int, count: Int) {}
        override fun onMoved(fromPosition: Int, toPosition: Int) {}
        override fun onChanged(position: Int, count: Int, payload: Any?) {}
    }, Dispatchers.Main, Dispatchers.Main)
    // collectLatest cancels a submission still in progress when a newer PagingData arrives.
    val job = MainScope().launch { pages.collectLatest { differ.submitData(it) } }
    val deadline = System.currentTimeMillis() + 10_000
    // On timeout the loop ends without failing and the result is an empty list.
    while (differ.itemCount == 0 && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(2)
    }
    // Cancelling stops collection so the flow does not keep running after the function returns.
    job.cancel()
    return differ.snapshot().items
}
