/*
 * Attaches the signed-in Firebase user's ID token as a Bearer X-Authorization header, replacing
 * any earlier value. When no user is signed in, the request passes through unchanged. The token
 * fetch blocks the OkHttp thread through runBlocking until UserDataRepository returns.
 */
package app.network.interceptors

import app.repository.UserDataRepository
import com.torvera.android.torvera_tv.core.util.AppConstants
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * FirebaseAuthenticationの認証トークンをRequestに付与するためのInterceptor
 */
class FirebaseTokenInterceptor(
    private val tokenProvider: UserDataRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val user = AppConstants.getFirebaseAuth().currentUser
        Timber.d("Firebase user uid is ${user?.uid}")

        val request = chain.request()
        if (user == null) return chain.proceed(request)

        // Any exception while getting the token is logged, and the original request goes out
        // without the header, so the call still proceeds unauthenticated instead of failing here.
        val authedRequest = try {
            val token = runBlocking {
                tokenProvider.getIdToken(false)
            }
            val builder = request.newBuilder()
            builder.removeHeader("X-Authorization")
            builder.addHeader("X-Authorization", "Bearer $token")

            builder.build()
        } catch (exception: Exception) {
            Timber.w(exception)
            request
        }
        return chain.proceed(authedRequest)
    }
}
