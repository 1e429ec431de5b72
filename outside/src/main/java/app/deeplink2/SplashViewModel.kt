package app.deeplink2

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import app.preferences.AppPreferences
import app.repository.UserDataRepository

/**
 * Exposes the stores SplashFragment clears; it holds no state of its own.
 */
class SplashViewModel @ViewModelInject constructor(
    val quavoLixPreference: AppPreferences,
    val firebaseUserRepository: UserDataRepository,
) : ViewModel()
