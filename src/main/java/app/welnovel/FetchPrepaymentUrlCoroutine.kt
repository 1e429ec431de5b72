/*
 * Requests a prepayment URL for one reservation id through the view model's repository and posts
 * the result to the view model's live data. On success that is the URL; on failure it is a string
 * resource id describing the error.
 */
package app.welnovel

import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.graphql.GraphQLException
import timber.log.Timber

class FetchPrepaymentUrlCoroutine(val viewModel: WelnoVelReservationViewModel, val uniqueId: String) {
    suspend fun fetch() {
        val urlMutableLiveData = viewModel.urlLiveData
        val errorMessageLiveData = viewModel.errorMessageLiveData

        try {
            val result = viewModel.repository.generateLiveCafePrepaymentUrl(uniqueId)

            // The order id is saved only while the order is unpaid, that is, while liveCafePaidAt
            // is null.
            if (result.liveCafePaidAt == null) {
                viewModel.repository.saveLiveCafeOrderId(result.liveCafeOrderId, uniqueId)
            }

            urlMutableLiveData.setValue(result.prepaymentUrl)
        } catch (exception: GraphQLException) {
            Timber.e(exception)
            // Only the first GraphQL error's extensions code picks the message; a missing error or
            // code falls back to the default text.
            val errorCode = exception.errors.firstOrNull()?.extensions?.get("code")
            val errorMessageResource = when (errorCode) {
                "LIVE_CAFE_PREPAYMENT_INVALID_RESERVATION_UNIQUE_ID" ->
                    R.string.fortune_cookie_error_invalid_reservation_id
                "LIVE_CAFE_PREPAYMENT_UNAUTHORIZED_RECEIPT" ->
                    R.string.fortune_cookie_error_unauthorized_receipt
                "LIVE_CAFE_PREPAYMENT_EXPIRED_RESERVATION" ->
                    R.string.fortune_cookie_error_expired_receipt
                else -> R.string.fortune_cookie_error_default
            }

            errorMessageLiveData.setValue(errorMessageResource)
        } catch (exception: Throwable) {
            Timber.e(exception)
            errorMessageLiveData.setValue(R.string.fortune_cookie_error_default)
        }
    }
}
