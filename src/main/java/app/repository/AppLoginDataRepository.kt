/*
 * Fetches the app-login URL for a callback path from the REST API. The call runs in the context
 * that appDispatchers.getScope() returns, not in the caller's, and any failure from the API goes
 * to the caller.
 */
package app.repository

import api.QuavoLixApi
import app.common.CoroutineScopeProvider
import com.torvera.android.torvera_tv.core.data.model.AppLoginUrl
import kotlinx.coroutines.withContext

/** The signed-in URL from REST app_login_url with the callback path. */
class AppLoginDataRepository(
    private val quavoLixService: QuavoLixApi,
    private val appDispatchers: CoroutineScopeProvider
) : AppLoginRepository {

    override suspend fun fetchAppLoginUrl(callbackPath: String): AppLoginUrl = withContext(appDispatchers.getScope()) {
        quavoLixService.getAppLoginUrl(callbackPath)
    }
}
