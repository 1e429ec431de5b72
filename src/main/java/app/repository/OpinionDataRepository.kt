/*
 * Submits user opinion text to the remote API, running the call inside the context supplied by the
 * scope provider.
 */
package app.repository

import api.QuavoLixApi
import app.common.CoroutineScopeProvider
import kotlinx.coroutines.withContext

class OpinionDataRepository(
    private val quavoLixService: QuavoLixApi,
    private val appDispatchers: CoroutineScopeProvider
) : OpinionRepository {

    override suspend fun postOpinion(contents: String) {
        withContext(appDispatchers.getScope()) {
            quavoLixService.postOpinion(contents)
        }
    }
}
