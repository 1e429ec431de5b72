/*
 * Records the user's acceptance of the terms of service through AppStateRepository and signals the
 * UI once. agree passes the acceptance time to the repository and moves the result to the main
 * thread. On success it emits agreedEvent; on failure it only logs a warning with Timber, so the
 * UI receives no event. Subscriptions are disposed in onCleared.
 */
package com.torvera.android.torvera_tv.ui.terms_of_service_agreement

import androidx.lifecycle.ViewModel
import app.repository.AppStateRepository
import app.common.SingleEventLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber
import org.threeten.bp.OffsetDateTime

@HiltViewModel
class TermsOfServiceAgreementViewModel @Inject constructor(
    private val repository: AppStateRepository
) : ViewModel() {

    val agreedEvent = SingleEventLiveData<Unit>()

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun agree(date: OffsetDateTime) {
        val subscription = repository.agreeTermsOfService(date)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    agreedEvent.value = Unit
                },
                {
                    Timber.w(it)
                }
            )
        // Disposing this in onCleared drops any pending acceptance callback once the screen's view
        // model is gone.
        disposables.add(subscription)
    }
}
