/*
 * Carries no logic; it exposes the injected preferences and user repository for the splash
 * fragment to clear.
 */
package app.deeplink2

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.preferences.AppPreferences
import app.repository.UserDataRepository

@HiltViewModel
class SplashViewModel @Inject constructor(
    val quavoLixPreference: AppPreferences,
    val firebaseUserRepository: UserDataRepository,
) : ViewModel()
