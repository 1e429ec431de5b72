package app.deeplink2

import androidx.lifecycle.ViewModel
import app.common.SingleEventLiveData
import app.repository.EcService
import app.repository.UserDataRepository
import app.repository.UserDataSource

class DeepLinkEcProductViewModel(
    val userRepository: UserDataSource,
    val ecRepository: EcService,
    val firebaseUserRepository: UserDataRepository
) : ViewModel() {
    /**
     * Receives the product URL when the fetch succeeds.
     */
    val productUrlLiveData: SingleEventLiveData<String> = SingleEventLiveData()
    /**
     * Emitted with null when fetching the product URL fails.
     */
    val completionLiveData: SingleEventLiveData<Unit> = SingleEventLiveData()
}
