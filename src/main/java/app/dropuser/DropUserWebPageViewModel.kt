/*
 * Gives DropWebViewClient the two repositories used to sign out, and carries logoutEvent, which
 * DropUserWebPageFragment observes to leave the page.
 */
package app.dropuser

import androidx.lifecycle.ViewModel
import app.common.SingleEventLiveData
import app.repository.UserDataRepository
import app.repository.UserDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DropUserWebPageViewModel @Inject constructor(
    val firebaseUserRepository: UserDataRepository,
    val userRepository: UserDataSource,
) : ViewModel() {
    val logoutEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
}
