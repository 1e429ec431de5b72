/*
 * Holds the repositories and LiveData events for the main screen and hands each task to a
 * coroutine class in this package, which reads the repositories and writes back into these fields.
 * The suspend members run in the caller's coroutine, while fetchAccountMigrationUrl starts its own
 * in viewModelScope. Each task catches its own failures, so results reach the UI only through
 * these events.
 */
package app.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.TokenProvider
import app.common.SingleEventLiveData
import app.live.SubscriptionSynchronizations as SubscriptionSync
import app.purchase.SendSnapshotsUseCase
import app.repository.AppStateRepository
import app.repository.EpisodeDataSource
import app.repository.NotificationRepository
import app.repository.UserDataRepository
import app.repository.UserDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import shop.User

@HiltViewModel
class MainViewModel @Inject constructor(
        val appStateRepository: AppStateRepository,
        val firebaseService: TokenProvider,
        val notificationRepository: NotificationRepository,
        val snapshotSynchronizer : SendSnapshotsUseCase,
        val episodeRepository: EpisodeDataSource,
        val userRepository: UserDataSource,
        val firebaseUserRepository: UserDataRepository
) : ViewModel() {
    private val disposables = CompositeDisposable()

    /** Check and push-event to display a dialog to observers */
    val multipleGoldUserEvent = SingleEventLiveData<Unit>()

    /** Check and push-event to display a dialog to observers */
    val unableToResolveConflictEvent = SingleEventLiveData<Unit>()

    /** Carries the update message when the app version is outdated */
    val notificationTokenEvent = SingleEventLiveData<String>()

    /**
     * Posted by CheckAppStateCoroutine when the agreement state is Declined.
     */
    val termsAgreedEvent = SingleEventLiveData<Unit>()

    /** 利用規約に同意していない場合に発生するイベント */
    val termsDisagreedEvent = SingleEventLiveData<Unit>()

    /**
     * Receives the payload of a SubscriptionSynchronizationsException caught in
     * SendSnapshotsCoroutine.
     */
    val subscriptionSyncEvent = SingleEventLiveData<SubscriptionSync>()

    /**
     * Set by LoginFirebaseCoroutine to the inverse of the user's useFirebaseAuth flag.
     */
    val registrationRequired = MutableLiveData<Boolean>()

    val accountMigrationUrl = SingleEventLiveData<String>()

    val mutableCurrentUser: MutableLiveData<User> = MutableLiveData()

    /**
     * Same object as mutableCurrentUser, so a value set through either is seen by observers of
     * both.
     */
    val currentUser: MutableLiveData<User> = mutableCurrentUser

    // The bodies of these members stand in the coroutine classes of this package.
    suspend fun checkAppState() = CheckAppStateCoroutine(this)()
    /**
     * Each call builds a fresh coroutine object, so no state is kept between runs.
     */
    suspend fun postDeviceToken() = PostDeviceTokenCoroutine(this)()
    suspend fun loginFirebase() = LoginFirebaseCoroutine(this)()
    suspend fun sendSnapshots() = SendSnapshotsCoroutine(this)()
    suspend fun deleteArchiveComments() = DeleteArchiveCommentsCoroutine(this)()
    /**
     * Returns the launched Job; the work is cancelled when the ViewModel is cleared.
     */
    fun fetchAccountMigrationUrl() = viewModelScope.launch { GetAccountMigrationUrlCoroutine(this@MainViewModel)() }

    override fun onCleared() {
        disposables.dispose()
    }
}
