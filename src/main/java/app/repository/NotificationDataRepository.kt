/*
 * Backs the notification repository with the remote API and stored preferences. Settings reads and
 * writes pass straight to the API inside the provider's context. Token registration sends the
 * stored endpoint ARN and saves the one returned, and the token check reads that same stored
 * value.
 */
package app.repository

import api.QuavoLixApi
import app.common.CoroutineScopeProvider
import app.preferences.AppPreferences
import com.torvera.android.torvera_tv.core.data.model.PushNotificationSettings
import kotlinx.coroutines.withContext

class NotificationDataRepository(
    private val quavoLixService: QuavoLixApi,
    private val preference: AppPreferences,
    private val appDispatchers: CoroutineScopeProvider
) : NotificationRepository {

    override suspend fun putPushNotificationSetting(contentsDelivery: Boolean, contentsRecommendation: Boolean): PushNotificationSettings? {
        return withContext(appDispatchers.getScope()) {
            quavoLixService.updatePushNotificationSettings(contentsDelivery, contentsRecommendation)
        }
    }

    override suspend fun getPushNotificationSetting(): PushNotificationSettings? {
        return withContext(appDispatchers.getScope()) {
            quavoLixService.getPushNotificationSettings()
        }
    }

    override suspend fun savePushNotificationToken(deviceToken: String, fcrmInstallationId: String) {
        withContext(appDispatchers.getScope()) {
            // An empty installation id skips registration entirely, leaving the stored ARN
            // unchanged.
            if (fcrmInstallationId.isEmpty()) {
                return@withContext
            }
            val snsEndpointUrl = preference.snsEndpointArn
            // The currently stored ARN goes with the token, then is overwritten by the response's
            // ARN.
            val response = quavoLixService.registerPushNotificationToken(deviceToken, snsEndpointUrl)
            preference.snsEndpointArn = response.snsEndpointArn
        }
    }

    /**
     * Answers only from the stored ARN, with no API call and no context switch.
     */
    override fun hasPushNotificationToken(): Boolean {
        val snsEndpointUrl = preference.snsEndpointArn
        return snsEndpointUrl != null
    }
}
