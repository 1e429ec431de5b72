package retry

import androidx.lifecycle.MutableLiveData

/**
 * The loading and error state of a page that RetryWebViewBinding shows, and the retry its
 * retry row calls, which clears the error, shows loading and loads the page again.
 */
class RetryViewModel(private val load: () -> Unit) {
    @JvmField val isLoading = MutableLiveData<Boolean>()
    @JvmField val hasError = MutableLiveData<Boolean>()

    fun retry() {
        hasError.value = false
        isLoading.value = true
        load()
    }
}
