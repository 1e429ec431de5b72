/*
 * Holds no logic; it only exposes two injected repositories so the fragment can query login state
 * directly.
 */
package app.deeplink2

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.repository.UserDataRepository
import app.repository.UserDataSource

@HiltViewModel
class LoginRedirectViewModel @Inject constructor(
    val firebaseUserRepository: UserDataRepository,
    val userRepository: UserDataSource
) : ViewModel()
