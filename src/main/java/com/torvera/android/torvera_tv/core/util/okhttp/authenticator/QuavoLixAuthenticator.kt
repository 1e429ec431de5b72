/*
 * Answers OkHttp authentication challenges by refreshing the ID token and retrying once with a new
 * X-Authorization bearer header. authenticate counts the response chain and gives up after one
 * attempt. It then fetches the token and the user with runBlocking on OkHttp's thread and stores
 * the parsed user id in preferences. Any error is held in a RetryRequestHolder: a
 * QuavoLixAuthError ends the retry with null, and any other failure is thrown.
 */
package com.torvera.android.torvera_tv.core.util.okhttp.authenticator

import com.torvera.android.torvera_tv.core.util.QuavoLixRuntimeException
import com.torvera.android.torvera_tv.core.util.AppConstants
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import shop.User
import app.preferences.AppPreferences
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import app.repository.UserDataRepository
import app.analytics2.ComposeUtils
import timber.log.Timber

class QuavoLixAuthenticator(
    userProvider: UserProvider,
    private val store: AppPreferences,
    val tokenRepository: UserDataRepository
) : Authenticator {

    private val userProvider: UserProvider = userProvider

    override fun authenticate(route: Route?, response: Response): Request? {
        val originalRequest = response.request
        Timber.d("start re-authentication.")

        // Count this response and every prior response in its chain
        var retryCount = 0
        var priorResponse: Response? = response
        while (priorResponse != null) {
            retryCount++
            priorResponse = priorResponse.priorResponse
        }

        // A fresh challenge counts 1. A response that already has a priorResponse counts 2 or
        // more, meaning the request was already retried or redirected, so null stops further
        // attempts.
        if (retryCount > 1) {
            Timber.i("Give up re-authentication.")
            return null
        }

        // Only a non-null firebaseUid leads to a retry; otherwise null is returned.
        return if (AppConstants.firebaseUid != null) {
            Timber.d("start re-authentication of Firebase.")

            val (newRequest: Request?, error: Throwable?) = try {
                val token: String = runBlocking(EmptyCoroutineContext) { tokenRepository.getIdToken(true) }
                val user: User = runBlocking(EmptyCoroutineContext) { userProvider.fetchUser() }

                store.userId = ComposeUtils.parseGlobalId(user.id)

                val builder = originalRequest.newBuilder()
                // Removing the header first leaves a single value, because addHeader alone would
                // keep the stale token beside the new one.
                builder.removeHeader("X-Authorization")
                builder.addHeader("X-Authorization", "Bearer $token")
                val newRequest = builder.build()

                // Logs only the first and last three characters; for example, abcdef123xyz becomes
                // abc..xyz.
                val tokenSummary = "${token.take(3)}..${token.takeLast(3)}"

                Timber.d("Retried request with new token=$tokenSummary. requestUrl=${originalRequest.url}.")

                RetryRequestHolder(newRequest, null)
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                RetryRequestHolder(null, throwable)
            }

            when (error) {
                null, is QuavoLixAuthError -> newRequest
                else -> throw error
            }
        } else {
            return null
        }
    }

    data class RetryRequestHolder(val request: Request?, val error: Throwable?)

    interface UserProvider {
        suspend fun fetchUser(): User
    }

    open class UnexpectedAuthenticationError protected constructor() : QuavoLixRuntimeException(null, 0)

    open class QuavoLixAuthError(throwable: Throwable) : QuavoLixRuntimeException(throwable)
    class RefreshTokenNotSavedError : QuavoLixAuthError(QuavoLixRuntimeException("Do not try refreshToken auth because refreshToken is not saved.", 0))
    class DeviceIdNotSavedError : QuavoLixAuthError(QuavoLixRuntimeException("Do not try deviceId auth because device id is not saved.", 0))
}
