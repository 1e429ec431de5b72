/*
 * Registers a serial code for a campaign through the remote API and, only when that call returns,
 * passes the pair to the preferences store. When the call fails with an HttpException, the error
 * body is parsed as JSON and a known error code is replaced by a campaign-specific exception that
 * wraps the HttpException as its cause. An unreadable body or an unknown code rethrows the
 * original HttpException unchanged.
 */
package com.torvera.android.torvera_tv.core.data.repository

import api.QuavoLixApi
import app.common.CoroutineScopeProvider
import app.preferences.AppPreferences
import app.repository.CampaignRepository
import com.torvera.android.torvera_tv.core.data.model.Campaign
import com.torvera.android.torvera_tv.core.data.repository.exception.CampaignInvalidSerialCodeException
import com.torvera.android.torvera_tv.core.data.repository.exception.CampaignNotFoundException
import com.torvera.android.torvera_tv.core.data.repository.exception.CampaignNotSubscriberException
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class CampaignDataRepository(private val quavoLixService: QuavoLixApi,
                             private val quavoLixPreference: AppPreferences,
                             private val moshi: Moshi,
                             private val appDispatchers: CoroutineScopeProvider) : CampaignRepository {

    override suspend fun register(serialCode: String, campaignCode: String): Campaign = withContext(appDispatchers.getScope()) {
        try {
            val campaign = quavoLixService.registerCampaign(campaignCode, serialCode)
            // This runs only after the API call returns, so a failed registration stores nothing
            // locally.
            quavoLixPreference.addCampaignSerial(serialCode, campaignCode)
            campaign
        } catch (e: HttpException) {
            // Starts as the HTTP error so that every unmapped case rethrows it unchanged.
            var throwable: RuntimeException = e

            // Map the API error code in the error body to a campaign-specific exception
            e.response()?.errorBody()?.string()?.let {
                // runCatching turns a malformed body, or one without error_code, into null instead
                // of letting a parse error replace the HTTP error.
                val entity = runCatching { moshi.adapter(RegisterErrorEntity::class.java).fromJson(it) }.getOrNull()

                if (entity != null) {
                    // Example: the body {"error_code":40302} matches 403_02 and produces
                    // CampaignInvalidSerialCodeException.
                    throwable = when (entity.errorCode) {
                        403_01 -> CampaignNotSubscriberException(throwable)
                        403_02 -> CampaignInvalidSerialCodeException(throwable)
                        404_06 -> CampaignNotFoundException(throwable)
                        else -> throwable
                    }
                }
            }

            throw throwable
        }
    }

    /**
     * Answers from local preferences alone and makes no network call.
     */
    override fun isCampaignAvailable(serialCode: String, campaignCode: String): Boolean =
            quavoLixPreference.isCampaignSerialAbsent(serialCode, campaignCode)

    @JsonClass(generateAdapter = true)
    internal data class RegisterErrorEntity(@Json(name = "error_code") val errorCode: Int)
}
