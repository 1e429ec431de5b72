package app.dropuser

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import app.common.SingleEventLiveData
import app.repository.UserDataRepository
import app.repository.UserDataSource

/**
 * Repositories are public because DropWebViewClient calls them directly.
 */
class DropUserWebPageViewModel @ViewModelInject constructor(
    val firebaseUserRepository: UserDataRepository,
    val userRepository: UserDataSource,
) : ViewModel() {
    /**
     * Delivered once per logout to the fragment's observer.
     */
    val logoutEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
}
