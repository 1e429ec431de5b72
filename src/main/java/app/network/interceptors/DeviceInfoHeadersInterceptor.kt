/*
 * Adds the device model, product and brand from android.os.Build to every request.
 */
package app.network.interceptors

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/**
 * デバイス情報を付与するためのInterceptor
 */
class DeviceInfoHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder().apply {
            val headers = mapOf(
                "X-Model" to Build.MODEL,
                "X-Product" to Build.PRODUCT,
                "X-Brand" to Build.BRAND
            )

            headers.forEach {
                // header() replaces any existing value with this name, so an earlier value is
                // overwritten rather than duplicated.
                header(it.key, it.value)
            }
        }

        return chain.proceed(builder.build())
    }
}
