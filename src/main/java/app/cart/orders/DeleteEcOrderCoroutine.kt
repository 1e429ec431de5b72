/*
 * Deletes one cart item by id and then reloads the cart detail. It publishes Loading first, then
 * Loaded with the new detail, or Error if either call throws.
 */
package app.cart.orders

import app.screen.ScreenState
import timber.log.Timber

internal suspend fun CartViewModel.deleteEcOrderCoroutine(id: Int) {
    state.value = getState().copy(screenState = ScreenState.Loading)
    state.value = runCatching {
        ecRepository.deleteCartItem(id)
        val cartDetail = ecRepository.getCartDetail()
        getState().copy(
            screenState = ScreenState.Loaded,
            cartDetail = cartDetail,
        )
    }.getOrElse {
        Timber.e(it)
        getState().copy(screenState = ScreenState.Error)
    }
}
