/*
 * Declares a single-result RxJava source of challenge panels, plus an exception for maintenance
 * periods.
 */
package com.torvera.android.torvera_tv.core.data.repository

import com.torvera.android.torvera_tv.core.data.model.ChallengePanels
import io.reactivex.Single

interface ChallengeRepository {

    fun getChallengePanels(): Single<ChallengePanels>

    class InMaintenanceException : Exception()
}
