/*
 * Holds the user and shop services for a shop product deep link, plus two one-shot outputs that
 * getEcProductUrl fills on success or on failure.
 */
package app.deeplink2

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.common.SingleEventLiveData
import app.repository.EcService
import app.repository.UserDataRepository
import app.repository.UserDataSource

@HiltViewModel
class DeepLinkEcProductViewModel @Inject constructor(
    val userRepository: UserDataSource,
    val ecRepository: EcService,
    val firebaseUserRepository: UserDataRepository
) : ViewModel() {
    /**
     * Gets the product URL once for each successful getEcProductUrl call.
     */
    val productUrlLiveData: SingleEventLiveData<String> = SingleEventLiveData()
    /**
     * Emitted (with Unit) when fetching the product URL fails.
     */
    val completionLiveData: SingleEventLiveData<Unit> = SingleEventLiveData()
}
