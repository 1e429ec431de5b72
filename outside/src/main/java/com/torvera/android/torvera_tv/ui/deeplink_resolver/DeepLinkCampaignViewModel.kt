package com.torvera.android.torvera_tv.ui.deeplink_resolver

import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.core.data.repository.UserRepository

class DeepLinkCampaignViewModel(private val userRepository: UserRepository) : ViewModel() {
    /**
     * True only if a non-empty access token exists and isSignedIn() also holds.
     */
    val isSignedIn get() = userRepository.accessToken.isNotEmpty() && userRepository.isSignedIn()
}
