package app.dynamiclinks

import androidx.lifecycle.ViewModel
import app.repository.UserDataRepository
import app.repository.UserDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * DynamicLinksResolverActivity's view model: the two sessions the resolver
 * checks before it follows a link, the app's own and the Firebase one.
 */
@HiltViewModel
class DynamicLinksViewModel @Inject constructor(
    val userRepository: UserDataSource,
    val firebaseAuthRepository: UserDataRepository,
) : ViewModel()
