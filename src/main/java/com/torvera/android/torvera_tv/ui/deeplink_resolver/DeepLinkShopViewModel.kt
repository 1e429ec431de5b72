/*
 * Decides whether a shop deep link may go straight to the main screen: a non-empty access token
 * and UserRepository.isSignedIn() must both be true.
 */
package com.torvera.android.torvera_tv.ui.deeplink_resolver

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.torvera.android.torvera_tv.core.data.repository.UserRepository

@HiltViewModel
class DeepLinkShopViewModel @Inject constructor(private val userRepository: UserRepository) : ViewModel() {
    val isSignedIn get() = userRepository.accessToken.isNotEmpty() && userRepository.isSignedIn()
}
