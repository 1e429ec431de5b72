package app.repository

import com.torvera.android.torvera_tv.core.data.model.AppLoginUrl

/**
 * Written for P10 (MenuViewModel takes it; no file declared it): a signed-in URL of the web site that ends at
 * the given callback path (the platinum membership "my page").
 */
interface AppLoginRepository {
    suspend fun fetchAppLoginUrl(callbackPath: String): AppLoginUrl
}
