/*
 * Fetches the drop-user URL in the view model's coroutine scope and reports the outcome as
 * one-shot events that the fragment observes.
 */
package app.dropuser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.SingleEventLiveData
import app.repository.TorveraLoginRepository
import com.torvera.android.torvera_tv.core.data.model.TorveraLoginUrl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class AboutAppViewModel @Inject constructor(
        val torveraLoginRepository: TorveraLoginRepository
) : ViewModel() {
    /**
     * Carries the fetched URL to the fragment, which opens it in a web page.
     */
    val loginUrl = SingleEventLiveData<TorveraLoginUrl>()
    val dropUserCompleted = SingleEventLiveData<Unit>()

    /**
     * The coroutine is cancelled with the view model. Any Throwable is logged and then reported
     * through dropUserCompleted.
     */
    fun fetchDropUserUrl() {
        viewModelScope.launch {
            try {
                val url = torveraLoginRepository.fetchLoginUrl()
                loginUrl.value = url
            } catch (e: Throwable) {
                Timber.e(e)
                dropUserCompleted.value = Unit
            }
        }
    }
}
