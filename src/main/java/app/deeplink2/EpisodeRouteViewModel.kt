/*
 * Exposes two user sources to EpisodeRouteFragment through Hilt injection; it holds no state or
 * logic of its own.
 */
package app.deeplink2

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.repository.UserDataRepository
import app.repository.UserDataSource

@HiltViewModel
class EpisodeRouteViewModel @Inject constructor(
    val firebaseUserRepository: UserDataRepository,
    val userRepository: UserDataSource
) : ViewModel()
