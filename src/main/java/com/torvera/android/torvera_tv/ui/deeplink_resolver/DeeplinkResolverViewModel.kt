/*
 * Lets the deeplink resolver follow a link only when the stored access token is non-empty and the
 * repository also reports the user as signed in.
 */
package com.torvera.android.torvera_tv.ui.deeplink_resolver

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.torvera.android.torvera_tv.core.data.repository.UserRepository

@HiltViewModel
class DeeplinkResolverViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    fun canResolveDeeplink(): Boolean {
        return userRepository.getAccessToken().isNotEmpty() && userRepository.isSignedIn()
    }
}
