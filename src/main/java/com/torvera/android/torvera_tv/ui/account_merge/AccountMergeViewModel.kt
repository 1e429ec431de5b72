/*
 * Holds the login state shared by both merge activities and runs two logins, one by invitation
 * code and one by email and password. Each request is observed on the main thread and sets
 * loadingLiveData to true while it runs. It reports through events: completedEvent carries the
 * outcome for logging, navigateEvent asks to leave the screen, and errorMessage carries a string
 * resource id. All subscriptions gather in one CompositeDisposable, which is disposed in
 * onCleared.
 */
package com.torvera.android.torvera_tv.ui.account_merge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.repository.AuthenticationRepository
import com.torvera.android.torvera_tv.core.data.repository.exception.LoginAccountMergingsFailedException
import com.torvera.android.torvera_tv.core.util.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class AccountMergeViewModel @Inject constructor(
    private val authenticationRepository: AuthenticationRepository
): ViewModel() {
    val emailLiveData = MutableLiveData<String>()
    val passwordLiveData = MutableLiveData<String>()
    val errorMessage = SingleLiveEvent<Int>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val navigateEvent = SingleLiveEvent<Boolean>()
    val completedEvent = SingleLiveEvent<Boolean>()

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()

        // Disposing cancels any request still running, so no callback writes to LiveData after the
        // view model is cleared.
        disposables.dispose()
    }

    fun submitInvitationCode(invitationCode: String) {
        // observeOn the main thread is required because the callbacks set LiveData.value, which
        // must be called on the main thread.
        val d = authenticationRepository.loginWithAuthorizationCode(invitationCode)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingLiveData.value = true }
            .doFinally { loadingLiveData.value = false }
            .subscribe(
                {
                    // completedEvent is set before navigateEvent so the outcome is logged before
                    // the observer starts MainActivity and finishes the screen.
                    completedEvent.value = true
                    navigateEvent.value = true
                }, {
                    Timber.e(it)
                    when (it) {
                        is LoginAccountMergingsFailedException -> {
                            completedEvent.value = false
                            navigateEvent.value = true
                        }
                        else -> {
                            errorMessage.value = R.string.account_merge_new_user_error
                        }
                    }
                }
            )

        disposables.add(d)
    }

    fun submitCredentials() {
        val email = emailLiveData.value
        val password = passwordLiveData.value

        // Null or empty input in either field stops here before any request is made. Input that is
        // not empty but only blank, such as a single space, passes this check.
        if (email.isNullOrEmpty() || password.isNullOrEmpty()) {
            errorMessage.value = R.string.torvera_login_empty_email_password
            return
        }

        val d =  authenticationRepository.loginWithPassword(email, password, true)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingLiveData.value = true }
            .doFinally { loadingLiveData.value = false }
            .subscribe(
                {
                    completedEvent.value = true
                    navigateEvent.value = true
                }, {
                    Timber.i(it)
                    when (it) {
                        is LoginAccountMergingsFailedException -> {
                            completedEvent.value = false
                            navigateEvent.value = true
                        }
                        else -> {
                            errorMessage.value = R.string.account_merge_new_user_error
                        }
                    }
                }
            )

        disposables.add(d)
    }
}
