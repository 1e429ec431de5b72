package app.repository

import api.QuavoLixApi
import app.common.CoroutineScopeProvider
import com.torvera.android.torvera_tv.core.data.model.TorveraLoginUrl
import kotlinx.coroutines.withContext

/**
 * REST torvera_login_url with the drop-user page as the callback path; the page then ends at
 * /user/drop_completed, which DropWebViewClient watches for.
 */
class TorveraLoginDataRepository(
    private val quavoLixService: QuavoLixApi,
    private val appDispatchers: CoroutineScopeProvider
) : TorveraLoginRepository {

    override suspend fun fetchLoginUrl(): TorveraLoginUrl = withContext(appDispatchers.getScope()) {
        quavoLixService.getTorveraLoginUrl(DROP_USER_PATH)
    }

    companion object {
        const val DROP_USER_PATH = "/user/drop"
    }
}
