/*
 * Holds the notification settings state and talks to the repositories. getNotificationSettings,
 * launched by the fragment, first makes sure a push token is registered. It then loads the server
 * settings into recommendEnabled, which holds the contentsDelivery flag, and notificationEnabled,
 * which holds the contentsRecommendation flag. updateNotificationSettings sends both flags and
 * keeps what the server returns; on failure it restores the earlier values and fires errorEvent.
 * The fragment sets isLoading, hasError and pushEnabled before each load.
 */
package app.notification.settings

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.TokenProvider
import app.common.SingleEventLiveData
import app.repository.NotificationRepository
import app.repository.UserDataRepository
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class NotificationSettingsViewModel @Inject constructor(
        private val notificationRepository: NotificationRepository,
        private val firebaseService: TokenProvider,
        private val firebaseUserRepository: UserDataRepository
) : ViewModel() {

    /**
     * These stay null until the fragment's first refresh sets them; in the code shown, only the
     * fragment writes pushEnabled.
     */
    val isLoading = MutableLiveData<Boolean>()
    val hasError = MutableLiveData<Boolean>()
    val pushEnabled = MutableLiveData<Boolean>()

    val recommendEnabled = MutableLiveData(false)
    val notificationEnabled = MutableLiveData(false)
    val errorEvent = SingleEventLiveData<Unit>()

    fun updateNotificationSettings(deliveryEnabled: Boolean, recommendationEnabled: Boolean) {
        // The values are captured before the launch so that a failed call can roll back. Example:
        // the state is (false, true) and a request for (true, true) fails, so both fields return
        // to false and true. The !! relies on the false defaults.
        val currentDelivery = recommendEnabled.value!!
        val currentRecommendation = notificationEnabled.value!!

        viewModelScope.launch {
            try {
                val setting = notificationRepository.putPushNotificationSetting(
                    contentsDelivery = deliveryEnabled, contentsRecommendation = recommendationEnabled)!!
                recommendEnabled.value = setting.contentsDelivery
                notificationEnabled.value = setting.contentsRecommendation
            } catch (e: Throwable) {
                Timber.e(e)
                errorEvent.value = Unit
                recommendEnabled.value = currentDelivery
                notificationEnabled.value = currentRecommendation
            }
        }
    }

    suspend fun getNotificationSettings() {
        try {
            // Register the push token first if none is stored yet
            if (!notificationRepository.hasPushNotificationToken()) {
                // Reads the user ID token without forcing a refresh and pairs it with the fetched
                // push token for saving.
                val jwt = firebaseUserRepository.getIdToken(forceRefresh = false)
                val fcmToken = firebaseService.fetchToken()
                notificationRepository.savePushNotificationToken(fcmToken, jwt)
            }
            val notificationSetting = notificationRepository.getPushNotificationSetting()!!
            recommendEnabled.value = notificationSetting.contentsDelivery
            notificationEnabled.value = notificationSetting.contentsRecommendation
        } catch (e: Throwable) {
            Timber.e(e)
            hasError.value = true
        } finally {
            isLoading.value = false
        }
    }
}
