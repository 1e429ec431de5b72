/*
 * Suspending callable that asks the authenticator's token repository for an ID token, passing true
 * each time.
 */
package app.auth2

import com.torvera.android.torvera_tv.core.util.okhttp.authenticator.QuavoLixAuthenticator

class FirebaseIdTokenCoroutine(
    private val authenticator: QuavoLixAuthenticator,
) {
    suspend operator fun invoke() = authenticator.tokenRepository.getIdToken(true)
}
