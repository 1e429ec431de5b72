/*
 * Puts the value from userRepository.getAccessToken() into the view model's accountInfoUrl, and
 * sends any failure's message to accountInfoError.
 */
package app.menu.listeners

import timber.log.Timber

class FetchAccountInfoUrlCoroutine(private val viewModel: MenuViewModel) {

    suspend operator fun invoke() {
        try {
            // A null value makes requireNotNull throw IllegalArgumentException with the message
            // "accountInfoUrl is null", and the catch posts that message as accountInfoError.
            val accountInfoUrl = requireNotNull(viewModel.userRepository.getAccessToken()) { "accountInfoUrl is null" }
            viewModel.accountInfoUrl.value = accountInfoUrl
        } catch (t: Throwable) {
            Timber.e(t)
            viewModel.accountInfoError.value = t.message
        } finally {
            // Runs after success and after failure, so the loading flag never stays true once
            // invoke finishes.
            viewModel.isAccountInfoLoading.value = false
        }
    }

}
