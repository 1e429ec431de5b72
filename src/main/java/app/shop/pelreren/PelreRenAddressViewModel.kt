/*
 * Keeps the address screen's UiState in Compose state and calls EcService to load and save the
 * address. getAddress is a suspend function run by its caller, while postShippingAddress launches
 * its own coroutine in viewModelScope. Both set screenState to Loading and back to Loaded.
 * Failures are logged and never rethrown: a failed load returns null, and a failed save becomes
 * the error fields that the screen turns into a dialog.
 */
package app.shop.pelreren

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.EcService
import app.screen.ScreenState
import com.torvera.android.torvera_tv.core.data.model.Address
import com.torvera.android.torvera_tv.graphql.GraphQLException
import kotlinx.coroutines.launch
import timber.log.Timber
import com.torvera.android.torvera_tv.R

@HiltViewModel
class PelreRenAddressViewModel @Inject constructor(private val ecRepository: EcService) : ViewModel() {

    /**
     * Backed by mutableStateOf, so every replacement recomposes readers; the screen also writes to
     * it to clear flags.
     */
    var uiState by mutableStateOf(UiState())

    suspend fun getAddress(tenantId: String): Address? {
        uiState = uiState.copy(screenState = ScreenState.Loading)
        return try {
            // A null or non-Address result fails the cast, and the catch below turns that into
            // null as well.
            ecRepository.getAddress(tenantId) as Address
        } catch (e: Throwable) {
            Timber.w(e)
            null
        } finally {
            // Runs after success, failure or cancellation, so Loading never outlives the call.
            uiState = uiState.copy(screenState = ScreenState.Loaded)
        }
    }

    fun postShippingAddress(
        tenantId: Int,
        firstName: String,
        lastName: String,
        phone: String,
        postalCode: String,
        prefecture: String,
        city: String,
        addressLine1: String,
        addressLine2: String,
    ) {
        viewModelScope.launch {
            // Earlier errors are cleared before the request so a stale dialog or field error does
            // not stay up during a retry.
            uiState = uiState.copy(
                screenState = ScreenState.Loading,
                errorMessageResourceId = null,
                pelreRenAddressError = null,
            )
            try {
                ecRepository.updateAddress(
                    shopId = tenantId,
                    firstName = firstName,
                    lastName = lastName,
                    phoneNumber = phone,
                    zipCode = postalCode,
                    prefecture = prefecture,
                    city = city,
                    line2 = addressLine2,
                    line1 = addressLine1,
                )

                uiState = uiState.copy(
                    screenState = ScreenState.Loaded,
                    successToPostAddress = true,
                )
            } catch (e: GraphQLException) {
                Timber.e(e)
                // Server messages are read only when the extensions code is
                // INVALID_SHIPPING_ADDRESS; the safe cast yields null when the entry is missing or
                // not a List.
                val errorMessages = if (e.getExtensions() != null && e.getExtensions()!!["code"] == "INVALID_SHIPPING_ADDRESS") {
                    e.getExtensions()!!["error_messages"] as? List<String>
                } else {
                    null
                }
                // For example, ["Postal code invalid"] selects the address-error description,
                // which the screen uses as the title above that message; a null or empty list
                // selects the generic description.
                val errorMsgId =
                    if (errorMessages.isNullOrEmpty()) R.string.ec_shipping_address_dialog_error_description else R.string.ec_shipping_address_error_dialog_description
                // An empty list is stored as null so the screen takes the resource-only dialog
                // branch.
                uiState = uiState.copy(
                    screenState = ScreenState.Loaded,
                    errorMessageResourceId = errorMsgId,
                    errorMessageFromServer = errorMessages?.takeIf { it.isNotEmpty() },
                )
            } catch (e: Throwable) {
                Timber.e(e)
                // Any other failure shows the generic message and drops server messages left from
                // an earlier attempt.
                uiState = uiState.copy(
                    screenState = ScreenState.Loaded,
                    errorMessageResourceId = R.string.ec_shipping_address_dialog_error_description,
                    errorMessageFromServer = null,
                )
            }
        }
    }
}
