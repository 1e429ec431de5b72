/*
 * Puts the message token held in AppPreferences into the X-TORVERA-TV-MESSAGE-TOKEN header of
 * every request, replacing any earlier value.
 */
package app.network.interceptors

import app.preferences.AppPreferences
import okhttp3.Interceptor
import okhttp3.Response

class MessageTokenInterceptor(private val tokenProvider: AppPreferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val messageToken = tokenProvider.messageToken
        val builder = chain.request().newBuilder()
        builder.removeHeader("X-TORVERA-TV-MESSAGE-TOKEN")
        // A null token is sent as an empty header value rather than leaving the header out.
        builder.addHeader("X-TORVERA-TV-MESSAGE-TOKEN", messageToken.orEmpty())
        return chain.proceed(builder.build())
    }
}
