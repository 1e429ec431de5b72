/*
 * Keeps the cart screen's UI state as Compose state, along with the EC service and Moshi used by
 * extension functions in this package.
 */
package app.cart.orders

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.cart.orders.CartScreen.UiState
import app.repository.EcService
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CartViewModel @Inject constructor(
    internal val ecRepository: EcService,
    internal val moshi: Moshi,
) : ViewModel() {
    /**
     * Internal and mutable so that package extensions such as putEcOrder can replace the value;
     * readers use getState.
     */
    internal val state: MutableState<UiState> = mutableStateOf(UiState())

    fun getState(): UiState = state.value
}
