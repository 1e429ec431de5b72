/*
 * Supplies the Firebase Cloud Messaging token, suspending until the task completes and throwing
 * IllegalStateException on null.
 */
package app.fcm

import app.auth.TokenProvider
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

class FirebaseTokenProvider : TokenProvider {

    override suspend fun fetchToken(): String {
        val instance = FirebaseMessaging.getInstance()
        return checkNotNull(instance.token.await()) { "Couldn't get access token" }
    }
}
