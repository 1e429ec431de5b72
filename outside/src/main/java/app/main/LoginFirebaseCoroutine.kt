package app.main

class LoginFirebaseCoroutine (private val viewModel: MainViewModel) {

    suspend operator fun invoke() {
        try {
            val user = viewModel.userRepository.fetchCurrentUser()
            // A user without a Firebase UID is signed out of Firebase and logged out locally
            // before the current user is read.
            if (user.firebaseUid == null) {
                viewModel.firebaseUserRepository.signOut()
                viewModel.userRepository.logout()
            }

            val currentUser = viewModel.userRepository.getCurrentUser()
            viewModel.mutableCurrentUser.j(user)

            viewModel.registrationRequired.j(!currentUser.useFirebaseAuth)
        } catch (throwable: Throwable) {
            Lf.a_2.e(throwable)
        }
    }
}
