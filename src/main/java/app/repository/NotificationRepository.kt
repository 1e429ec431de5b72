/*
 * Declares notification operations: reading and writing push settings, registering the device
 * token, and a local token check.
 */
package app.repository

import com.torvera.android.torvera_tv.core.data.model.PushNotificationSettings

interface NotificationRepository {

    suspend fun putPushNotificationSetting(contentsDelivery: Boolean, contentsRecommendation: Boolean): PushNotificationSettings?

    suspend fun getPushNotificationSetting(): PushNotificationSettings?

    suspend fun savePushNotificationToken(deviceToken: String, fcrmInstallationId: String)

    /**
     * Not suspending, so callers can check it outside a coroutine.
     */
    fun hasPushNotificationToken(): Boolean
}
