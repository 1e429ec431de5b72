/*
 * Checks the stored user, clearing the cached user and logging out when no Firebase uid is set,
 * then publishes the resulting current user and whether registration is needed.
 */
package app.main

import timber.log.Timber

class LoginFirebaseCoroutine (private val viewModel: MainViewModel) {

    suspend operator fun invoke() {
        try {
            // A null user makes !! throw; the catch below logs it and nothing is posted.
            val user = viewModel.userRepository.fetchCurrentUser()!!
            if (user.firebaseUid == null) {
                viewModel.firebaseUserRepository.clearUserCache()
                viewModel.userRepository.logout()
            }

            val currentUser = viewModel.userRepository.getCurrentUser()!!
            viewModel.mutableCurrentUser.setValue(currentUser)

            // True when the user does not use Firebase auth.
            viewModel.registrationRequired.setValue(!currentUser.useFirebaseAuth)
        } catch (throwable: Throwable) {
            Timber.e(throwable)
        }
    }
}
