/*
 * Turns a product id into a URL through EcRepository and delivers it as a one-shot event. If the
 * lookup throws, it sends a finish event instead. isSignedIn lets the caller decide whether to
 * start the lookup at all.
 */
package com.torvera.android.torvera_tv.ui.deeplink_resolver

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvera.android.torvera_tv.core.data.repository.EcRepository
import com.torvera.android.torvera_tv.core.data.repository.UserRepository
import com.torvera.android.torvera_tv.core.util.SingleLiveEvent
import kotlinx.coroutines.launch
import timber.log.Timber

class DeepLinkEcProductViewModel(
    private val userRepository: UserRepository,
    private val ecRepository: EcRepository
) : ViewModel() {

    private val _productUrl = SingleLiveEvent<String>()
    val productUrl get() = _productUrl

    private val _finishEvent = SingleLiveEvent<Unit>()
    val finishEvent get() = _finishEvent

    fun loadProductUrl(productId: Int) {
        viewModelScope.launch {
            try {
                productUrl.value = ecRepository.fetchProductUrl(productId).url
            } catch (e: Exception) {
                Timber.e(e)
                // Any exception from the fetch is logged and turned into a finish event, so the
                // observer is not left waiting for a URL.
                finishEvent.call()
            }
        }
    }

    val isSignedIn get() = userRepository.accessToken.isNotEmpty() && userRepository.isSignedIn()
}
