/*
 * Holds the rules screen's state and runs its two network actions in viewModelScope. Each action
 * first sets Loading, then writes a new UiState copy on success or failure. Because uiState is
 * Compose state, every assignment recomposes the screen. A failed list load ends in Error, while a
 * failed order keeps Loaded and sets a message resource for the dialog.
 */
package app.ui.ecproduct

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.EcService
import app.ui.ecproduct.EcProductRulesScreen.UiState
import com.torvera.android.torvera_tv.core.data.api.entities.ErrorEntity
import kotlinx.coroutines.launch
import timber.log.Timber
import retrofit2.HttpException
import com.squareup.moshi.Moshi
import app.screen.ScreenState
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.EcProductRuleList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EcProductRulesViewModel @Inject constructor(
    private val ecRepository: EcService,
    private val moshi: Moshi,
) : ViewModel() {

    /**
     * It is only ever replaced whole through copy, and the screen's dialog also writes to it
     * directly to clear the error.
     */
    var uiState: UiState by mutableStateOf(UiState())

    fun getEcProductRuleList(retryCount: Int) {
        viewModelScope.launch {
            uiState = uiState.copy(screenState = ScreenState.Loading)
            try {
                // The result is cast to EcProductRuleList. A result of another type throws
                // ClassCastException, which the catch below turns into Error like any network
                // failure.
                val response = ecRepository.clearCart(retryCount) as EcProductRuleList
                uiState = uiState.copy(
                    screenState = ScreenState.Loaded,
                    ecProductRules = response.ecProductRules,
                    cart = response.cart,
                )
            } catch (e: Throwable) {
                Timber.e(e)
                uiState = uiState.copy(screenState = ScreenState.Error)
            }
        }
    }

    /**
     * After the order call, the cart is fetched again so the shown cart matches the server. If
     * either call fails, the existing rules and cart are kept.
     */
    fun putEcOrder(id: Int) {
        viewModelScope.launch {
            uiState = uiState.copy(screenState = ScreenState.Loading)
            try {
                ecRepository.getEcOrder(id, ecOrderId = 1)
                val cart = ecRepository.getCart()
                uiState = uiState.copy(screenState = ScreenState.Loaded, cart = cart, errorMessageResourceId = null)
            } catch (e: HttpException) {
                Timber.w(e)
                val errorEntity = ErrorEntity.HttpErrorParser.fromThrowable(e, moshi)

                // Error codes from the API that get their own message
                val errorMessageResourceId = when (errorEntity?.errorCode) {
                    40004 -> R.string.ec_cart_limit_alert_message
                    40012 -> R.string.ec_token_not_enough_error_description
                    else -> R.string.ec_in_cart_error_description
                }

                // The state is set to Loaded rather than Error, so the list stays visible and only
                // the dialog reports the failure.
                uiState = uiState.copy(
                    screenState = ScreenState.Loaded,
                    errorMessageResourceId = errorMessageResourceId,
                )
            } catch (e: Throwable) {
                // Non-HTTP failures have no error body to parse, so they get the generic message.
                Timber.e(e)
                uiState = uiState.copy(screenState = ScreenState.Loaded, errorMessageResourceId = R.string.ec_in_cart_error_description)
            }
        }
    }
}
