package app.deeplink2

import androidx.lifecycle.ViewModel
import app.repository.UserDataRepository
import app.repository.UserDataSource

/**
 * Holds only the two session sources the fragment checks before routing.
 */
class EpisodeRouteViewModel(
    val firebaseUserRepository: UserDataRepository,
    val userRepository: UserDataSource
) : ViewModel()
