/*
 * Reports the user's sign-in state and whether a non-empty access token is stored, reading both
 * from the injected UserRepository on each call.
 */
package com.torvera.android.torvera_tv.ui.dynamic_links_resolver

import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.core.data.repository.UserRepository

class DynamicLinksResolverViewModel(
    private val userRepository: UserRepository
) : ViewModel() {

    fun isSignedIn(): Boolean {
        return userRepository.isSignedIn()
    }

    fun hasAccessToken(): Boolean {
        return userRepository.getAccessToken().isNotEmpty()
    }
}
