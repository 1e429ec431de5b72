package com.torvera.android.torvera_tv.core.data.repository

import com.torvera.android.torvera_tv.core.data.api.QuavoLixService
import com.torvera.android.torvera_tv.core.data.model.ChallengePanels
import io.reactivex.Single
import retrofit2.HttpException
import javax.inject.Inject

/** The challenge panels from the REST API; a 503 (the servers' maintenance mode) fails as InMaintenanceException. */
class ChallengeDataRepository @Inject constructor(
    private val quavoLixService: QuavoLixService
) : ChallengeRepository {

    override fun getChallengePanels(): Single<ChallengePanels> =
        quavoLixService.getChallengePanels().onErrorResumeNext { e: Throwable ->
            Single.error(if (e is HttpException && e.code() == 503) ChallengeRepository.InMaintenanceException() else e)
        }
}
