package app.deeplink2

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import app.repository.UserDataRepository
import app.repository.UserDataSource

/**
 * Holds only the two login sources the fragment checks before redirecting.
 */
class LoginRedirectViewModel @ViewModelInject constructor(
    val firebaseUserRepository: UserDataRepository,
    val userRepository: UserDataSource
) : ViewModel()
