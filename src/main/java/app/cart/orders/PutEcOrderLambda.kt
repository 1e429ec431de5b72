/*
 * Orders a product and refreshes the cart, updating the view model's state as it goes. It
 * publishes Loading first. On success it publishes Loaded with the fresh cart detail. On an HTTP
 * error or socket timeout it publishes Loaded with an error message resource and keeps the
 * previous cart detail.
 */
package app.cart.orders

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import app.screen.ScreenState.Companion.Loaded
import app.screen.ScreenState.Companion.Loading
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.api.entities.ErrorEntity
import java.net.SocketTimeoutException
import retrofit2.HttpException
import timber.log.Timber

internal suspend fun CartViewModel.putEcOrder(productId: Int, quantity: Int) {
    // Delegates to the MutableState, so each assignment below publishes a new value to the screen.
    var state by this.state
    state = state.copy(
        screenState = Loading,
    )

    try {
        ecRepository.getEcOrder(productId, quantity)
        // Fetched only after the order call returns, so the detail includes the new order.
        val cartDetail = ecRepository.getCartDetail()
        state = state.copy(
            screenState = Loaded,
            cartDetail = cartDetail,
        )
    } catch (e: HttpException) {
        Timber.e(e)
        val error = ErrorEntity.HttpErrorParser.fromThrowable(e, moshi)
        // Error code 40004 maps to the out-of-stock message and 40012 to the order-restriction
        // message. Any other code, or a null parse result, falls back to the default error.
        state = state.copy(
            screenState = Loaded,
            // API error codes mapped to user-facing messages
            errorMessageResourceId = when (error?.errorCode) {
                40004 -> R.string.product_detail_out_of_stock
                40012 -> R.string.snacks_order_restriction
                else -> R.string.default_error
            }
        )
    } catch (e: SocketTimeoutException) {
        Timber.e(e)
        state = state.copy(
            screenState = Loaded,
            errorMessageResourceId = R.string.connection_error,
        )
    }
}
