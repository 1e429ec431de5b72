package com.torvera.android.torvera_tv.ui.deeplink_resolver

import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.core.data.repository.UserRepository

class DeeplinkResolverViewModel(
    private val userRepository: UserRepository
) : ViewModel() {

    fun canResolveDeeplink(): Boolean {
        // The token check runs first, and both must hold for a deeplink to be followed.
        return userRepository.getAccessToken().isNotEmpty() && userRepository.isSignedIn()
    }
}
