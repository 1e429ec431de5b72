/*
 * Watches responses for HTTP 503 whose JSON body has code "MAINTENANCE_MODE". For those, it
 * broadcasts an intent within this app carrying the body's "message", so a receiver can show a
 * maintenance dialog. The response itself is returned to the caller untouched in every case.
 */
package app.network.interceptors

import android.content.Context
import android.content.Intent
import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject
import timber.log.Timber

/**
 * メンテナンスレスポンス時にブロードキャストによる通知を行うためのInterceptor
 */
class MaintenanceModeInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == HttpURLConnection.HTTP_UNAVAILABLE) {
            response.body?.also {
                // peekBody copies the body without consuming it, so later readers still get the
                // full content; Long.MAX_VALUE removes the size limit on the copy.
                val bodyString = response.peekBody(Long.MAX_VALUE).string()
                // Malformed JSON or a missing "code" or "message" key throws inside this block,
                // and the error is only logged. A 503 with a body that is not JSON simply produces
                // no broadcast.
                try {
                    val jsonObject = JSONObject(bodyString)
                    if (jsonObject.getString("code") != "MAINTENANCE_MODE") {
                        return@also
                    }

                    val message = jsonObject.getString("message")
                    val intent = Intent().apply {
                        action = "com.torvera.android.torvera_tv.action.SHOW_MAINTENANCE_DIALOG"
                        putExtra("com.torvera.android.torvera_tv.extra.MAINTENANCE_MESSAGE", message)
                    }
                    // Limited to this app: MaintenanceActivity's receiver is registered not exported.
                    context.sendBroadcast(intent.setPackage(context.packageName))
                } catch (t: Throwable) {
                    Timber.e(t)
                }
            }
        }
        return response
    }
}
