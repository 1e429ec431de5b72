/*
 * Keeps the notification screen state in LiveData and calls NotificationRepository from coroutines
 * in viewModelScope. loadSettings records the system permission, registers a push token if none is
 * registered, then fetches the saved preferences, with the loading and error flags set around the
 * request. updateNotificationSettings sends both preferences at once and adopts the values the
 * server returns. If the call fails, it restores the values held before the call and fires a
 * one-shot error event.
 */
package com.torvera.android.torvera_tv.menu.ui.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvera.android.torvera_tv.appcore.firebase.service.FirebaseService
import com.torvera.android.torvera_tv.core.data.repository.NotificationRepository
import com.torvera.android.torvera_tv.core.util.SingleLiveEvent
import kotlinx.coroutines.launch

class NotificationSettingsViewModel(
    private val notificationRepository: NotificationRepository,
    private val firebaseService: FirebaseService
) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()
    val pushEnabled = MutableLiveData<Boolean>()
    /**
     * Both preferences start as false rather than null, so the !! reads in
     * updateNotificationSettings and the fragment's null fallbacks have values before the first
     * load finishes.
     */
    val contentsDelivery = MutableLiveData<Boolean>(false)
    val contentsRecommendation = MutableLiveData<Boolean>(false)
    val showErrorEvent = SingleLiveEvent<Unit>()

    /**
     * システムの通知許可状態の取得と通知設定の取得を行う
     *
     * @param isEnabled システムの通知許可状態
     */
    fun loadSettings(isEnabled: Boolean) {
        pushEnabled.value = isEnabled
        loading.value = true
        error.value = false
        viewModelScope.launch {
            try {
                // notificationable再投入処理
                if (!notificationRepository.hasRegisteredToken()) {
                    notificationRepository.registerToken(firebaseService.getToken())
                }
                val response = notificationRepository.getPushNotificationSetting()
                contentsDelivery.value = response.contentsDelivery
                contentsRecommendation.value = response.contentsRecommendation
            } catch (e: Exception) {
                k.a.a.i(e)
                error.value = true
            } finally {
                // Runs on both success and failure, so loading never stays true after the request
                // ends.
                loading.value = false
            }
        }
    }

    /**
     * 通知設定を更新する
     *
     * @param contentsDelivery コンテンツ配信通知の設定値（ON: true / OFF: false）
     * @param contentsRecommendation レシピのおすすめの設定値（ON: true / OFF: false
     */
    fun updateNotificationSettings(
        contentsDelivery: Boolean,
        contentsRecommendation: Boolean
    ) {
        // The snapshot is taken before the coroutine starts and is used only for rollback. For
        // example, if it holds (true, false) and a request for (false, false) fails, both LiveData
        // go back to (true, false).
        val beforeContentsDelivery = this.contentsDelivery.value!!
        val beforeContentsRecommendation = this.contentsRecommendation.value!!
        viewModelScope.launch {
            try {
                val response =
                    notificationRepository.putPushNotificationSetting(
                        contentsDelivery,
                        contentsRecommendation
                    )
                // The server's response is written back, not the requested values, so the screen
                // shows what was actually stored.
                this@NotificationSettingsViewModel.contentsDelivery.value = response.contentsDelivery
                this@NotificationSettingsViewModel.contentsRecommendation.value = response.contentsRecommendation
            } catch (e: Exception) {
                k.a.a.i(e)
                // The error event is fired first, and the rollback follows.
                showErrorEvent.call()
                this@NotificationSettingsViewModel.contentsDelivery.value = beforeContentsDelivery
                this@NotificationSettingsViewModel.contentsRecommendation.value =
                    beforeContentsRecommendation
            }
        }
    }
}
