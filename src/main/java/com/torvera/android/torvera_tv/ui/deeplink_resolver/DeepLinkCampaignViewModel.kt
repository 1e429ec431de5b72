/*
 * Reports whether the campaign deep link may skip sign-in: a non-empty access token and
 * UserRepository.isSignedIn() must both be true.
 */
package com.torvera.android.torvera_tv.ui.deeplink_resolver

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.torvera.android.torvera_tv.core.data.repository.UserRepository

@HiltViewModel
class DeepLinkCampaignViewModel @Inject constructor(private val userRepository: UserRepository) : ViewModel() {
    val isSignedIn get() = userRepository.accessToken.isNotEmpty() && userRepository.isSignedIn()
}
