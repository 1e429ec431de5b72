package app.endpoint

import android.content.Context
import com.torvera.android.torvera_tv.R

/**
 * Base URLs of the app's own servers: the REST and live feedback APIs ([baseUrl], ends with '/'),
 * GraphQL (baseUrl + "graphql") and the web pages ([webPageBaseUrl]).
 * They come from the settings (res/values/strings.xml); the system property [BASE_URL_PROPERTY],
 * when set, points the app at another server instead.
 */
class EndpointResolver(private val baseUrl: String, private val webPagePath: String) {

    fun baseUrl(): String = baseUrl

    fun webPageBaseUrl(): String = baseUrl + webPagePath

    /** The information site (about, terms of service, privacy policy) is served with the web pages. */
    val infoSiteUrl: String get() = webPageBaseUrl()

    companion object {
        const val BASE_URL_PROPERTY = "quavolix.base_url"

        fun fromSettings(context: Context) = EndpointResolver(
            System.getProperty(BASE_URL_PROPERTY) ?: context.getString(R.string.api_base_url),
            context.getString(R.string.web_page_path),
        )
    }
}
