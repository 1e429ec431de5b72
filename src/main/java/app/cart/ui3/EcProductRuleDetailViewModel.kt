/*
 * Holds the product rule detail page's state and loads or changes it through EcService inside
 * viewModelScope. All state lives in one Compose MutableState, and each mutator replaces it with a
 * copied UiState. Cart update outcomes are also pushed as one-time LiveData events.
 */
package app.cart.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvera.android.torvera_tv.R
import app.cart.ui3.EcProductRuleDetailScreen.UiState
import app.common.SingleEventLiveData
import app.repository.EcService
import app.screen.ScreenState
import app.analytics2.ComposeUtils.buildGlobalId
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import shop.V3Cart
import com.torvera.android.torvera_tv.graphql.GraphQLException
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class EcProductRuleDetailViewModel @Inject constructor(private val ecRepository: EcService) : ViewModel() {
    private val _uiState: MutableState<UiState> = mutableStateOf(UiState())
    val getUiState: EcProductRuleDetailScreen.UiState
        get() = _uiState.value
    /**
     * Reads the same backing state as getUiState, but can also replace the whole UiState.
     */
    var uiState: UiState
        get() = _uiState.value
        set(value) { _uiState.value = value }
    /**
     * Carries a string resource id for the cart update failure message.
     */
    val errorMessage = SingleEventLiveData<Int>()
    val cartUpdated = SingleEventLiveData<Boolean>()
    fun setScreenState(screenState: ScreenState) {
        _uiState.value = _uiState.value.copy(screenState = screenState)
    }
    fun setSelectedQuantity(quantity: Int) {
        _uiState.value = _uiState.value.copy(selectedQuantity = quantity)
    }
    fun getEcProductRuleDetail(ecProductRuleId: Int) {
        viewModelScope.launch {
            try {
                Timber.d("EcProductRuleId $ecProductRuleId")
                val globalId = buildGlobalId(ecProductRuleId, "Product")
                // The product and cart arrive as a pair and are stored in one copy before the
                // state becomes Loaded; any throwable sets Error instead.
                val (specialShopProduct, v3Cart) = ecRepository.login(globalId)
                _uiState.value = _uiState.value.copy(specialShopProduct = specialShopProduct, v3Cart = v3Cart)
                setScreenState(ScreenState.Loaded)
            } catch (e: Throwable) {
                Timber.e(e)
                setScreenState(ScreenState.Error)
            }
        }
    }

    fun updateCart(productId: Int) {
        // Set before the coroutine starts; the finally block sets Loaded whether the call
        // succeeds, fails with a GraphQL error, or fails otherwise.
        setScreenState(ScreenState.Loading)
        viewModelScope.launch {
            try {
                // Read when the coroutine runs, so it is the last value passed to
                // setSelectedQuantity, or 1 by default.
                val quantity = _uiState.value.selectedQuantity
                val globalId = buildGlobalId(productId, "Product")
                val v3Cart = ecRepository.getEcPaymentToken(quantity, globalId) as V3Cart
                cartUpdated.setValue(true)
                _uiState.value = _uiState.value.copy(v3Cart = v3Cart)
            } catch (e: GraphQLException) {
                Timber.w(e)
                val extensions =  e.errors.firstOrNull()
                // Only the first GraphQL error's code is checked; no error, no extensions or an
                // unknown code falls through to the generic message.
                when (extensions?.extensions?.get("code")) {
                    "PRODUCT_CLOSED" -> {
                        errorMessage.setValue(R.string.ec_product_closed_message)
                    }

                    "PRODUCT_OUT_OF_STOCK" -> {
                        errorMessage.setValue(R.string.ec_product_out_of_stock_message)
                    }

                    else -> {
                        errorMessage.setValue(R.string.generic_error_message)
                    }
                }
            } finally {
                setScreenState(ScreenState.Loaded)
            }
        }
    }
}
