/*
 * Hilt-provided view model that holds the menu's observable state. It derives three flags from the
 * user in program, keeps loading, URL and error state that the two fetch coroutines write, and
 * signs the user out. The derived flags only emit once program has a value.
 */
package app.menu.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.common.SingleEventLiveData
import app.model.IdentityProvider
import app.repository.AppLoginRepository
import app.repository.UserDataRepository
import app.repository.UserDataSource
import io.reactivex.disposables.CompositeDisposable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import shop.User
import timber.log.Timber

@HiltViewModel
class MenuViewModel @Inject constructor(
    val userRepository: UserDataSource,
    val firebaseUserRepository: UserDataRepository,
    val appLoginRepository: AppLoginRepository
) : ViewModel() {

    /**
     * Disposed when the view model is cleared, so nothing added to it outlives the view model.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
    }

    val program: MutableLiveData<User> = MutableLiveData()
    /**
     * True when identityProviders is null or empty; showEndedEpisodes below is the inverse of this
     * value.
     */
    val endedEpisodesEmpty: LiveData<Boolean> =
        program.map { it.identityProviders.isNullOrEmpty() }
    val showEndedEpisodes: LiveData<Boolean> = endedEpisodesEmpty.map { !it }
    /**
     * For example [TORVERA] gives false, a non-empty list without TORVERA gives true, and a null
     * or empty list gives false.
     */
    val hasOnlyExternalProviderEpisodes: LiveData<Boolean> = program.map { program ->
        program.identityProviders?.let {
            !it.contains(IdentityProvider.TORVERA) && !it.isNullOrEmpty()
        } ?: false
    }
    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val refreshEvent: SingleEventLiveData<Unit> = SingleEventLiveData<Unit>()
    val isPlatinumMembershipLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val platinumMembershipUrl: SingleEventLiveData<String> = SingleEventLiveData()
    val platinumMembershipError: SingleEventLiveData<Boolean> = SingleEventLiveData()
    val accountInfoUrl: SingleEventLiveData<String> = SingleEventLiveData()
    val accountInfoError: SingleEventLiveData<String> = SingleEventLiveData()
    val isAccountInfoLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Read once at construction, so a later change in the repository does not reach this value.
     */
    val userId: Int = userRepository.getUserId()

    /**
     * Ends the session on the server and signs the (Firebase) user out; isRefreshing then sends the
     * menu back to the start of the app. A failure fires refreshEvent instead.
     */
    suspend fun logout() {
        // Setting LiveData.value like this must happen on the main thread, so logout has to be
        // called from a main-thread coroutine.
        try {
            userRepository.logout()
            // Runs only if the server logout returned normally; if that call throws, the cache is
            // left as it was and only refreshEvent fires.
            firebaseUserRepository.clearUserCache()
            isRefreshing.value = true
        } catch (t: Throwable) {
            Timber.e(t)
            refreshEvent.value = Unit
        }
    }
}
