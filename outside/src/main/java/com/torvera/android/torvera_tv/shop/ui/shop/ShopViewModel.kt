/*
 * Holds the shop screen's state as one immutable ShopUiState in LiveData, and replaces it with a
 * copy on every change. loadItems fetches panels from EcRepository and turns them into rows: a
 * header per category, up to three items, and a collapsed "read more" row for the rest.
 * fetchProductUrl resolves a product page and emits the URL as a one-shot event, or a retry event
 * if it fails. Every subscription goes into one CompositeDisposable, which is disposed in
 * onCleared.
 */
package com.torvera.android.torvera_tv.shop.ui.shop

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.torvera.android.torvera_tv.core.data.repository.EcRepository
import com.torvera.android.torvera_tv.core.util.AppSchedulers
import com.torvera.android.torvera_tv.core.util.SingleLiveEvent
import com.torvera.android.torvera_tv.shop.R
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class ShopViewModel(
    context: Context,
    private val ecRepository: EcRepository,
    private val appSchedulers: AppSchedulers
) : ViewModel() {
    private val disposables = CompositeDisposable()
    /**
     * Read once at construction and passed as both arguments to getSpecialShopPanels.
     */
    private val columnCount = context.resources.getInteger(R.integer.shop_column_count)
    private val mutableState: MutableLiveData<ShopUiState> = MutableLiveData(ShopUiState())

    val uiState: LiveData<ShopUiState> = mutableState
    /**
     * Recomputed from whatever state is current each time mutableState is replaced.
     */
    val items: LiveData<List<Shop>?> = uiState.map { it.items }
    val retryEvent = SingleLiveEvent<Unit>()
    val openUrlEvent = SingleLiveEvent<String>()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun fetchProductUrl(ecProductPageRequestUrl: String) {
        disposables.add(
            ecRepository
                .getEcProductUrl(ecProductPageRequestUrl)
                .observeOn(appSchedulers.mainThread())
                .doOnSubscribe { mutableState.value = mutableState.value!!.copy(isFetchingUrl = true) }
                .doFinally { mutableState.value = mutableState.value!!.copy(isFetchingUrl = false) }
                .subscribe({
                    openUrlEvent.value = it.url
                }, {
                    // On failure nothing is opened; the UI is asked to offer a retry instead.
                    Timber.i(it)
                    retryEvent.call()
                })
        )
    }

    fun loadItems(force: Boolean = false) {
        // A null or empty list still triggers a load, so after an error (items set to an empty
        // list) a plain call fetches again.
        if (!force && !mutableState.value?.items.isNullOrEmpty()) return

        disposables.add(
            ecRepository
                .getSpecialShopPanels(columnCount, columnCount)
                .map { panels ->
                    // Group panels by category: a header, the first three items, then a "read more" entry for the rest
                    val shopPanels = ArrayList<Shop>()
                    // groupBy keeps categories in first-seen order; e.g. five panels in one
                    // category give a header, three items, and a ReadMore holding the last two,
                    // while exactly three give no ReadMore.
                    panels.groupBy { it.category }.forEach {
                        // The header takes its title from the category's first panel.
                        shopPanels.add(Shop.Header(it.key, it.value.first().title))
                        val shopItems = it.value.map(PanelItemMapper::map)
                        shopPanels.addAll(shopItems.take(3))
                        if (it.value.size > 3) {
                            shopPanels.add(Shop.ReadMore(it.key, shopItems.drop(3)))
                        }
                    }
                    shopPanels.toList()
                }
                .observeOn(appSchedulers.mainThread())
                .doOnSubscribe {
                    mutableState.value = mutableState.value!!.copy(isLoading = true, isError = false)
                }
                .doFinally { mutableState.value = mutableState.value!!.copy(isLoading = false) }
                .subscribe({
                    mutableState.value = mutableState.value!!.copy(items = it)
                }, {
                    Timber.i(it)
                    // Failure empties the list rather than leaving it null, and sets isError for
                    // the UI.
                    mutableState.value = mutableState.value!!.copy(items = listOf(), isError = true)
                })
        )
    }

    /**
     * Replaces the ReadMore row at index with its hidden items; e.g. [H, a, b, c, R(d, e)] with
     * index 4 becomes [H, a, b, c, d, e]. Items must already be loaded and index must point at
     * that row, or the !! or removeAt throws.
     */
    fun expandReadMore(index: Int, readMore: Shop.ReadMore) {
        val items = mutableState.value!!.items!!.toMutableList()
        items.removeAt(index)
        items.addAll(index, readMore.items)
        mutableState.value = mutableState.value!!.copy(items = items.toList())
    }

    companion object
}
