/*
 * Keeps the shop screen's UI state in LiveData and fills it from EcService calls run in
 * viewModelScope. Each update copies the current ShopUiState with `!!`, so only the named fields
 * change and stateData must hold a value; it starts with a default ShopUiState.
 * getSpecialShopPanel turns the panels into a flat list of headers, products and read-more
 * entries, and items exposes only that list. getCart writes the result to cartData, and a 404
 * counts as no cart rather than an error.
 */
package app.shop

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.repository.EcService
import com.torvera.android.torvera_tv.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber
import com.torvera.android.torvera_tv.core.data.model.Cart
import kotlinx.coroutines.launch
import retrofit2.HttpException

@HiltViewModel
class ShopViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val ecRepository: EcService
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Read once at construction and passed as both arguments of getSpecialShopPanels.
     */
    private val pageSize = context.resources.getInteger(R.integer.ec_special_shop_page_size)

    val stateData = MutableLiveData(ShopUiState())
    /**
     * The same object as stateData, not a read-only view, so writes through either name reach
     * observers of both.
     */
    val state: MutableLiveData<ShopUiState> = stateData

    /**
     * Emits state.shops again on every state change, including changes that touch only isLoading
     * or isError.
     */
    val items: LiveData<List<ShopItem>> = state.map(ItemsSelector)

    val cartData = MutableLiveData<Cart?>()

    override fun onCleared() {
        disposables.dispose()
    }

    fun getCart() {
        // Set before the coroutine starts so progress shows at once; isError is not cleared here,
        // so an earlier error stays set.
        stateData.value = stateData.value!!.copy(
            isLoading = true
        )

        viewModelScope.launch {
            try {
                cartData.value = ecRepository.getCart()
            } catch (e: HttpException) {
                // A missing cart is reported as 404 and is not an error
                if (e.response()?.code() == 404) {
                    // isError is left unchanged, so a missing cart does not show as a failure.
                    cartData.value = null
                } else {
                    Timber.e(e)
                    stateData.value = stateData.value!!.copy(
                        isError = true
                    )
                }
            } catch (e: Throwable) {
                Timber.e(e)
                stateData.value = stateData.value!!.copy(
                    isError = true
                )
            } finally {
                // Runs after success and after both catches. isLoading is one flag shared with
                // getSpecialShopPanel, so whichever call finishes first sets it false.
                stateData.value = stateData.value!!.copy(
                    isLoading = false
                )
            }
        }
    }

    fun getSpecialShopPanel(forceRefresh: Boolean) {
        // Skips the request when shops are already loaded, unless forceRefresh is set. An empty
        // list, which is also what a failed load leaves, always fetches again.
        if (!forceRefresh && !stateData.value?.shops.orEmpty().isEmpty()) return

        // isError is cleared so a retry starts from a clean state.
        stateData.value = stateData.value!!.copy(
            isLoading = true,
            isError = false
        )

        viewModelScope.launch {
            try {
                val panels = ecRepository.getSpecialShopPanels(pageSize, pageSize)

                val dummyList = mutableListOf<ShopItem>()

                // groupBy keeps keys in first-seen order. Example: five panels of type A, then two
                // of type B, give Header(A), three A products, ReadMore(A, two products),
                // Header(B), two B products.
                panels
                    .groupBy { it.type }
                    .forEach {
                        // The header title comes from the first panel in the group.
                        dummyList.add(ShopItem.Header(it.key, it.value.first().headerTitle))

                        val panels = it.value.map { panel -> panel.toProduct() }
                        dummyList.addAll(panels.take(3))

                        // it.value and the mapped panels have the same size, so ReadMore is added
                        // only when there are more than three products.
                        if (it.value.size > 3) {
                            dummyList.add(ShopItem.ReadMore(it.key, panels.drop(3)))
                        }
                    }

                stateData.value = stateData.value!!.copy(
                    shops = dummyList.toList()
                )
            } catch (e: Throwable) {
                Timber.e(e)
                // Clearing shops makes the next call without forceRefresh fetch again.
                stateData.value = stateData.value!!.copy(
                    shops = emptyList(),
                    isError = true
                )
            } finally {
                stateData.value = stateData.value!!.copy(
                    isLoading = false
                )
            }
        }
    }

    /**
     * A stateless selector passed to map, so items always shows exactly state.shops.
     */
    private object ItemsSelector : Function1<ShopUiState, List<ShopItem>> {
        override fun invoke(state: ShopUiState): List<ShopItem> {
            return state.shops
        }
    }
}
