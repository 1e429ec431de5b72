package app.hilt.fragment3

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.analytics2.ComposeUtils
import app.live.PaymentMethod
import app.repository.EcService
import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.core.data.api.entities.ErrorEntity
import java.io.IOException
import retrofit2.HttpException
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import app.screen.ScreenState
import com.squareup.moshi.Moshi
import com.torvera.android.torvera_tv.R
import timber.log.Timber

@HiltViewModel
class PaymentMethodViewModel @Inject constructor(
    private val ecRepository: EcService,
    private val moshi: Moshi
) : ViewModel() {

    internal val state = mutableStateOf(PaymentMethodScreen.UiState(), structuralEqualityPolicy())

    fun getState() = state.value

    /** The terms-of-special-shop checkbox: every payment button is enabled only while it is checked. */
    fun setAgreedStatus(isAgreed: Boolean) {
        state.value = getState().copy(isAgreedWithTermsOfSpecialShop = isAgreed)
    }

    /**
     * Returns true only when the request completes without throwing; HTTP errors and network
     * I/O failures end Loaded with a message and return false, while any other exception propagates.
     */
    suspend fun postEcPayment(orderId: Int, paymentMethod: PaymentMethod): Boolean {
        // Loading is set before the suspending call, so it holds for the whole request.
        state.value = getState().copy(screenState = ScreenState.Loading)

        return try {
            ecRepository.postEcPayment(orderId = orderId, payment = paymentMethod)
            state.value = getState().copy(screenState = ScreenState.Loaded)
            true
        } catch (e: HttpException) {
            Timber.e(e)

            // 40013: the product has already been purchased
            val messageResId = when (ErrorEntity.HttpErrorParser.fromThrowable(e, moshi)?.errorCode) {
                // A null error code (an unparsed body) also falls through to the generic message.
                40013 -> R.string.store_product_already_purchased
                else -> R.string.error_message
            }

            state.value = getState().copy(screenState = ScreenState.Loaded, errorMessageResourceId = messageResId)
            false
        } catch (e: IOException) {
            Timber.e(e)
            state.value = getState()
                .copy(screenState = ScreenState.Loaded, errorMessageResourceId = R.string.error_message)
            false
        }
    }
}
