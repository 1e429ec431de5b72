package app.main

import androidx.lifecycle.D_2
import androidx.lifecycle.ViewModel
import app.auth.TokenProvider
import app.common.SingleEventLiveData
import app.live.SubscriptionSync
import app.purchase.SendSnapshotsUseCase
import app.repository.AppStateRepository
import app.repository.EpisodeDataSource
import app.repository.NotificationRepository
import app.repository.UserDataRepository
import app.repository.UserDataSource
import shop.User

/**
 * Dependencies are public so the coroutine classes in this package can reach them through the view
 * model.
 */
class MainViewModel(
        val appStateRepository: AppStateRepository,
        val firebaseService: TokenProvider,
        val notificationRepository: NotificationRepository,
        val snapshotSynchronizer : SendSnapshotsUseCase,
        val episodeRepository: EpisodeDataSource,
        val userRepository: UserDataSource,
        val firebaseUserRepository: UserDataRepository
) : ViewModel() {
    /**
     * Held for the view model's lifetime and disposed in onCleared.
     */
    private val disposables = Tc.a_2()

    /** Check and push-event to display a dialog to observers */
    val multipleGoldUserEvent = SingleEventLiveData<Unit>()

    /** Check and push-event to display a dialog to observers */
    val unableToResolveConflictEvent = SingleEventLiveData<Unit>()

    /** Carries the update message when the app version is outdated */
    val notificationTokenEvent = SingleEventLiveData<String>()

    /**
     * CheckAppStateCoroutine emits this for the Declined terms state.
     */
    val termsAgreedEvent = SingleEventLiveData<Unit>()

    /** 利用規約に同意していない場合に発生するイベント */
    val termsDisagreedEvent = SingleEventLiveData<Unit>()

    val subscriptionSyncEvent = SingleEventLiveData<SubscriptionSync>()

    /**
     * Holds true when the current user does not use Firebase auth.
     */
    val registrationRequired = D_2<Boolean>()

    val accountMigrationUrl = SingleEventLiveData<String>()

    val mutableCurrentUser: D_2<User> = D_2()

    /**
     * Refers to the same object as mutableCurrentUser.
     */
    val currentUser: D_2<User> = mutableCurrentUser

    override fun onCleared() {
        disposables.d()
    }
}
