package com.torvera.android.torvera_tv.feature.shop

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.repository.ShopRepository
import app.screen.ScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

/**
 * The shop tab's page from the shop repository (GraphQL ShopPage); ShopFragment creates it and calls
 * its fetch on each resume.
 */
@HiltViewModel
class ShopViewModel @Inject constructor(
    private val shopRepository: ShopRepository,
) : ViewModel() {
    val uiState = mutableStateOf(ShopPage.UiState())

    /** The page fetched is kept on failure; only the phase turns to Error. */
    suspend fun fetchShopPage() {
        uiState.value = uiState.value.copy(screenState = ScreenState.Loading)
        try {
            val page = shopRepository.fetchShopPage()
            uiState.value = ShopPage.UiState(ScreenState.Loaded, page)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.e(e)
            uiState.value = uiState.value.copy(screenState = ScreenState.Error)
        }
    }
}
