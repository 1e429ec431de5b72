/*
 * Runs the terms-agreement flow: it logs in first and then saves the agreement date. Progress is
 * exposed through loading and the outcome through loginSuccess or loginError. Every subscription
 * goes into disposables, which onCleared clears so that requests still running no longer deliver.
 */
package com.torvera.android.torvera_tv.ui.welcome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.core.data.repository.AppStateRepository
import com.torvera.android.torvera_tv.core.data.repository.AuthenticationRepository
import com.torvera.android.torvera_tv.core.util.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.threeten.bp.OffsetDateTime
import timber.log.Timber

class WelcomeViewModel(
    private val authenticationRepository: AuthenticationRepository,
    private val appStateRepository: AppStateRepository
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    val loginSuccess = MutableLiveData<Boolean>()
    val loginError = SingleLiveEvent<Unit>()

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun saveTermsAgreement(date: OffsetDateTime) {
        // andThen saves the date only after login completes, so a failed login skips saving and
        // goes straight to the error callback.
        val disposable = authenticationRepository
            .login()
            .andThen(appStateRepository.saveTermsAgreementDate(date))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribe({
                loginSuccess.postValue(true)
            }, {
                loginError.postValue(Unit)
                Timber.i(it)
            })
        disposables.add(disposable)
    }
}
