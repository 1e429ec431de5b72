package app.repository

import com.torvera.android.torvera_tv.core.data.model.AppLoginUrl

/**
 * MenuViewModel's source of a signed-in URL of the web site that ends at
 * the given callback path (the platinum membership "my page").
 */
interface AppLoginRepository {
    suspend fun fetchAppLoginUrl(callbackPath: String): AppLoginUrl
}
