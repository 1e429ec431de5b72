/*
 * Loads the cart detail into state. It publishes Loading first, then Loaded with the fetched
 * detail, or logs and publishes Error if the fetch throws.
 */
package app.cart.orders

import app.screen.ScreenState
import timber.log.Timber

internal suspend fun CartViewModel.getCartDetailCoroutine() {
    state.value = getState().copy(screenState = ScreenState.Loading)
    state.value = runCatching {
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
