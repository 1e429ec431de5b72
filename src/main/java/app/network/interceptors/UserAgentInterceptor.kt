/*
 * Replaces the User-Agent header on every request with one built by UserAgent.buildUserAgent from
 * UserAgent.appLabel.
 */
package app.network.interceptors

import app.useragent.UserAgent
import okhttp3.Interceptor
import okhttp3.Response

/**
 * USER AGENTを付与するためのInterceptor
 */
class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val appLabel: String = UserAgent.appLabel
        // The string is rebuilt for each request, so any change to appLabel shows up on the next
        // call.
        val userAgent: String = UserAgent.buildUserAgent(appLabel)
        val builder = chain.request().newBuilder()
        builder.removeHeader("User-Agent")
        builder.addHeader("User-Agent", userAgent)
        return chain.proceed(builder.build())
    }
}
