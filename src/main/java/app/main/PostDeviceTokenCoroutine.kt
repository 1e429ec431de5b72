/*
 * Gets the Firebase ID token without forcing a refresh and a push token from the token provider,
 * then saves both through the notification repository.
 */
package app.main

import timber.log.Timber

class PostDeviceTokenCoroutine (private val viewModel: MainViewModel) {

    suspend operator fun invoke() {
        try {
            val idToken = viewModel.firebaseUserRepository.getIdToken(forceRefresh = false)
            // Both tokens are fetched before saving, so a failure in either skips the save and is
            // only logged.
            val fetchToken = viewModel.firebaseService.fetchToken()

            viewModel.notificationRepository.savePushNotificationToken(fetchToken, idToken)

            Timber.d("Success save notification token")
        } catch (throwable: Throwable) {
            Timber.e(throwable)
        }
    }
}
