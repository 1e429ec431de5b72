/*
 * Holds the cancel screen's state and runs the delete request for a special talk through the
 * repository. cancelSpecialTalk moves results to the main thread. loading is true from
 * subscription until the stream ends. Success fires finishEvent, and failure logs the error and
 * fires errorEvent with a connection error string id. Each subscription is kept in disposables and
 * disposed in onCleared, so a pending request stops delivering once the view model is gone.
 */
package com.torvera.android.torvera_tv.ui.live.special_talk

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.repository.SpecialTalkRepository
import app.common.SingleEventLiveData as SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LiveSpecialTalkCancelViewModel @Inject constructor(
    private val specialTalkRepository: SpecialTalkRepository
) : ViewModel() {

    private val disposables = CompositeDisposable()
    val title = MutableLiveData<String>()
    val finishEvent = SingleLiveEvent<Unit>()
    val loading = MutableLiveData(false)
    /**
     * Carries a string resource id rather than text, and the fragment passes it straight to
     * Snackbar.
     */
    val errorEvent = SingleLiveEvent<Int>()

    fun cancelSpecialTalk(targetId: Int) {
        disposables.add(specialTalkRepository.deleteSpecialTalk(targetId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribe({
                Timber.d("Success cancel special talk")
                finishEvent.value = Unit
            }, {
                Timber.e(it)
                errorEvent.value = R.string.common_error_connection
            }))
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

}
