package shop

import androidx.lifecycle.ViewModel
import app.repository.UserDataRepository
import app.repository.UserDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ShopUrlSchemeActivity's view model: the app's session and the Firebase
 * sign-in that the shop URL scheme checks before it opens the app.
 */
@HiltViewModel
class ShopViewModel @Inject constructor(
    val userRepository: UserDataSource,
    val loginRepository: UserDataRepository,
) : ViewModel()
