/*
 * Backs a product panel with LiveData: loadProducts and loadProductUrl each set their loading
 * flag, ask EcRepository for data, chain the request onto appSchedulers.io() and add the chain to
 * disposables, which onCleared passes to disposables.d(). In each chain, the first lambda
 * publishes the result and the second logs the throwable and signals failure.
 */
package com.torvera.android.torvera_tv.ui.live.ec

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.core.data.model.EcProduct
import com.torvera.android.torvera_tv.core.data.repository.EcRepository
import com.torvera.android.torvera_tv.core.util.AppSchedulers
import com.torvera.android.torvera_tv.core.util.SingleLiveEvent

class LiveEcViewModel(
    private val appSchedulers: AppSchedulers,
    private val ecRepository: EcRepository
) : ViewModel() {

    private val disposables = f.a.u.a()

    val isLoadingProducts = MutableLiveData(false)
    val hasError = MutableLiveData(false)
    val isLoadingProductUrl = MutableLiveData(false)
    /**
     * Fired instead of updating product when a page comes back empty.
     */
    val emptyProductsEvent = SingleLiveEvent<Unit>()
    val product = MutableLiveData<EcProduct>()
    val productUrl = MutableLiveData<String>()
    val productUrlErrorEvent = SingleLiveEvent<Unit>()
    /**
     * Only stored from the caller's argument; nothing in this class reads it.
     */
    val isLiveStream = MutableLiveData(false)

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    fun loadProductUrl(productId: Int) {
        isLoadingProductUrl.n(true)
        disposables.b(
            ecRepository.fetchProductUrl(productId)
                .q(appSchedulers.io())
                .f { isLoadingProductUrl.n(false) }
                .t({
                    k.a.a.a("EcProductUrl: $it")
                    productUrl.n(it.url())
                }, {
                    k.a.a.i(it)
                    productUrlErrorEvent.call()
                })
        )
    }

    fun loadProducts(programId: Int, isLiveStream: Boolean, page: Int) {
        this.isLiveStream.n(isLiveStream)
        isLoadingProducts.n(true)
        // Cleared before each request so an earlier failure does not stay visible; only the second
        // lambda sets it again.
        hasError.n(false)
        disposables.b(
            ecRepository.fetchProducts(programId, page)
                .q(appSchedulers.io())
                .f { isLoadingProducts.n(false) }
                .t({
                    k.a.a.a("EcProducts: $it")
                    // For a non-empty page only the final element is kept, e.g. a list of three
                    // products sets the third as product.
                    if (it.isEmpty()) {
                        emptyProductsEvent.call()
                    } else {
                        product.n(it.last())
                    }
                }, {
                    k.a.a.i(it)
                    hasError.n(true)
                })
        )
    }
}
