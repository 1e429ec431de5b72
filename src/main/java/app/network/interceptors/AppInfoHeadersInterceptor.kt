/*
 * Stamps every outgoing request with the app version, the OS version and the CDID value from
 * AppConstants, all read when the request is sent. The three headers travel together, and each
 * name ends up with exactly one value.
 */
package app.network.interceptors

import com.torvera.android.torvera_tv.core.util.AppConstants
import okhttp3.Interceptor
import okhttp3.Response

/**
 * アプリの情報(App Version, OS Version, cdid)を付与するためのInterceptor
 */
class AppInfoHeadersInterceptor(
    private val appVersion: Int,
    private val osVersion: Int
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val appVersionStr = appVersion.toString()
        val osVersionStr = osVersion.toString()
        val cdid = AppConstants.CDID
        val headers: Map<String, String> = mapOf(
            "X-TORVERA-TV-APP-VERSION" to appVersionStr,
            "X-TORVERA-TV-OS-VERSION" to osVersionStr,
            "X-TORVERA-TV-CDID" to cdid
        )
        val builder = chain.request().newBuilder()
        headers.forEach {
            // Removing before adding drops any value a caller set earlier under the same name, so
            // duplicates cannot build up.
            builder.removeHeader(it.key)
            builder.addHeader(it.key, it.value)
        }
        return chain.proceed(builder.build())
    }
}
