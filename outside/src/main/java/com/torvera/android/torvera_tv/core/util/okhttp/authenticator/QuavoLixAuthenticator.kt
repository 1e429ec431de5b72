package com.torvera.android.torvera_tv.core.util.okhttp.authenticator

import Lf.a_2
import auth.DefaultUserProvider
import com.torvera.android.torvera_tv.core.util.QuavoLixRuntimeException
import config.AppConstants
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import shop.User
import app.preferences.AppPreferences
import qf.B_2
import qf.E_2
import qf.b_2
import qf.x_2
import app.repository.UserDataRepository
import app.analytics2.ComposeUtils

class QuavoLixAuthenticator(
    userProvider: DefaultUserProvider,
    private val store: AppPreferences,
    private val settings: UserDataRepository
) : b_2 {

    private val userProvider: UserProvider = userProvider

    override fun a(route: E_2?, response: B_2): x_2? {
        val originalRequest = response.b
        a_2.a("start re-authentication.")

        // Count this response and every prior response in its chain
        var retryCount = 0
        var priorResponse: B_2? = response
        while (priorResponse != null) {
            retryCount++
            priorResponse = priorResponse.y
        }

        // The first failure gives 1; 2 or more means the retried request failed too, and returning
        // null stops further attempts.
        if (retryCount > 1) {
            a_2.c.i("Give up re-authentication.")
            return null
        }

        // Without a Firebase uid nothing is refreshed and the failed response stands.
        return if (AppConstants.getInstance().firebaseUid != null) {
            a_2.a("start re-authentication of Firebase.")

            val (newRequest: x_2?, error: Throwable?) = try {
                // runBlocking holds the calling thread; the user is fetched only after the token
                // arrives.
                val token: String = runBlocking(EmptyCoroutineContext) { settings.fetchFirebaseIdToken() }
                val user: User = runBlocking(EmptyCoroutineContext) { userProvider.fetchUser() }

                // The user id is saved before the request is rebuilt, so it stays updated even if
                // rebuilding throws.
                store.userId = ComposeUtils.parseGlobalId(user.id)

                val builder = originalRequest.b()
                builder.g("X-Authorization")
                builder.a("X-Authorization", "Bearer $token")
                val newRequest = builder.b()

                // Only three characters from each end reach the log, e.g. abcdef123xyz becomes
                // abc..xyz.
                val tokenSummary = "${token.take(3)}..${token.takeLast(3)}"

                a_2.a("Retried request with new token=$tokenSummary. requestUrl=${originalRequest.b}.")

                RetryRequestHolder(newRequest, null)
            } catch (throwable: Throwable) {
                a_2.c(throwable)
                RetryRequestHolder(null, throwable)
            }

            when (error) {
                // An auth error gives a null request, so no retry; any other failure is rethrown.
                null, is QuavoLixAuthError -> newRequest
                else -> throw error
            }
        } else {
            return null
        }
    }

    data class RetryRequestHolder(val request: x_2?, val error: Throwable?)

    interface UserProvider {
        suspend fun fetchUser(): User
    }

    open class UnexpectedAuthenticationError protected constructor() : QuavoLixRuntimeException(null, 0)

    open class QuavoLixAuthError(throwable: Throwable) : QuavoLixRuntimeException(throwable)
    class RefreshTokenNotSavedError : QuavoLixAuthError(QuavoLixRuntimeException("Do not try refreshToken auth because refreshToken is not saved.", 0))
    class DeviceIdNotSavedError : QuavoLixAuthError(QuavoLixRuntimeException("Do not try deviceId auth because device id is not saved.", 0))
}
