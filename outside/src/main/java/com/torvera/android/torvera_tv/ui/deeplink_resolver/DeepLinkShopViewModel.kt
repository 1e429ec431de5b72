package com.torvera.android.torvera_tv.ui.deeplink_resolver

import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.core.data.repository.UserRepository

class DeepLinkShopViewModel(private val userRepository: UserRepository) : ViewModel() {
    /**
     * True only with a non-empty access token and isSignedIn().
     */
    val isSignedIn get() = userRepository.accessToken.isNotEmpty() && userRepository.isSignedIn()
}
