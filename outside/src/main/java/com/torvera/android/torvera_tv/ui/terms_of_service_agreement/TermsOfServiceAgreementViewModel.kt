package com.torvera.android.torvera_tv.ui.terms_of_service_agreement

import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.core.data.repository.AppStateRepository
import com.torvera.android.torvera_tv.core.util.SingleLiveEvent
import org.threeten.bp.OffsetDateTime

class TermsOfServiceAgreementViewModel(
    private val repository: AppStateRepository
) : ViewModel() {

    val agreedEvent = SingleLiveEvent<Unit>()

    private val disposables = f.a.u.a()

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    /**
     * The agreement time comes from the caller. agreedEvent fires only on success, and a failure
     * reaches just the error callback.
     */
    fun agree(date: OffsetDateTime) {
        val subscription = repository.agreeTermsOfService(date)
            .n(f.a.t.c.a.a())
            .q(
                {
                    agreedEvent.l(Unit)
                },
                {
                    k.a.a.d(it)
                }
            )
        // Held in disposables so that onCleared covers it.
        disposables.b(subscription)
    }
}
