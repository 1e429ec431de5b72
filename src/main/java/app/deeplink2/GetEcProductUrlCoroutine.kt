/*
 * Fetches a shop product URL by id, then posts either the URL or a failure signal to the view
 * model's one-shot LiveData.
 */
package app.deeplink2

import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

suspend fun DeepLinkEcProductViewModel.getEcProductUrl(ecProductId: Int) {
    try {
        productUrlLiveData.setValue(ecRepository.getEcProductUrl(ecProductId).url)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Timber.e(e)
        completionLiveData.setValue(Unit)
    }
}
