/*
 * Passes each response through unchanged but, on HTTP 401, logs an error and invokes
 * onTokenExpired.
 */
package app.network.interceptors

import com.torvera.android.torvera_tv.core.util.QuavoLixRuntimeException
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Request時にAccessTokenが付与されるため、もし401ステータスコードだった場合トークンの有効期限が切れているとみなし
 * onTokenExpiredを呼び出す
 */
class UnauthorizedInterceptor(private val onTokenExpired: () -> Unit) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            Timber.e(QuavoLixRuntimeException("All Tokens are expired. Request login again."))
            // This fires once per 401 response on the thread running the call, so several failing
            // requests call it several times.
            onTokenExpired()
        }
        return response
    }
}
