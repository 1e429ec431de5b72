/*
 * Runs the main screen's startup checks and loads. The app status decides between an
 * unsupported-version message, a terms prompt, or loading episode digests. Snapshot sending and
 * device token registration run separately. Outcomes reach the UI through LiveData for state and
 * SingleLiveEvent for one-shot navigation and dialogs. Subscriptions from the status, episode and
 * snapshot calls share a CompositeDisposable that onCleared clears.
 */
package com.torvera.android.torvera_tv.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.appcore.firebase.service.FirebaseService
import com.torvera.android.torvera_tv.core.data.model.AppStatus.TermsStatus
import com.torvera.android.torvera_tv.core.data.model.AppStatus.VersionStatus
import com.torvera.android.torvera_tv.core.data.model.EpisodeDigest
import com.torvera.android.torvera_tv.core.data.model.MainNavigationEvent
import com.torvera.android.torvera_tv.core.data.repository.AppStateRepository
import com.torvera.android.torvera_tv.core.data.repository.EpisodeRepository
import com.torvera.android.torvera_tv.core.data.repository.NotificationRepository
import com.torvera.android.torvera_tv.core.data.repository.exception.BadReceiptSnapshotsRequestException
import com.torvera.android.torvera_tv.core.util.SingleLiveEvent
import com.torvera.android.torvera_tv.snapshot.SendSnapshotsUseCase
import com.torvera.android.torvera_tv.usecase.exception.SubscriptionSynchronizationsException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class MainViewModel(
    private val appStateRepository: AppStateRepository,
    private val firebaseService: FirebaseService,
    private val notificationRepository: NotificationRepository,
    private val sendSnapshotsUseCase: SendSnapshotsUseCase,
    private val episodeRepository: EpisodeRepository
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    val navigateMain = SingleLiveEvent<Void?>()
    val goldConflictEvent = SingleLiveEvent<Void?>()
    val errorMessage = SingleLiveEvent<String?>()
    val versionEvent = SingleLiveEvent<Void?>()
    val termsEvent = SingleLiveEvent<Unit?>()
    val episodesVisible = MutableLiveData<Boolean?>()
    val episodeLoadError = MutableLiveData<Boolean>()
    val episodeDigests = SingleLiveEvent<List<EpisodeDigest>?>()
    val subscriptionEvent = SingleLiveEvent<MainNavigationEvent?>()

    override fun onCleared() {
        compositeDisposable.clear()
    }

    fun checkAppStatus() {
        compositeDisposable.add(appStateRepository.appStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status ->
                val versionStatus = status.versionStatus
                val termsStatus = status.termsStatus
                // The version check comes first: an unsupported version shows its message, hides
                // episodes and skips the terms checks. A versionStatus of neither subtype leads to
                // no action.
                if (versionStatus is VersionStatus.VersionUnsupported) {
                    errorMessage.value = versionStatus.message
                    episodesVisible.value = false
                } else if (versionStatus is VersionStatus.VersionSupported) {
                    Timber.d("minimum support version is satisfied. current=${versionStatus.current}, min=${versionStatus.minimum}")
                    // Only one branch acts. TermsNotAgreed fires versionEvent, TermsNeedReagree
                    // fires termsEvent, and only TermsAgreed goes on to load episodes.
                    if (termsStatus is TermsStatus.TermsNotAgreed) {
                        versionEvent.call()
                        return@subscribe
                    }

                    if (termsStatus is TermsStatus.TermsNeedReagree) {
                        termsEvent.call()
                        return@subscribe
                    }

                    if (termsStatus is TermsStatus.TermsAgreed) {
                        Timber.d("agreed on all terms of service")
                        loadEpisodeDigests()
                    }
                }
            }, {
                Timber.i(it)
                // A failed status request does not block the screen; episodes are loaded anyway.
                loadEpisodeDigests()
            }))
    }


    fun observeEpisodeDigests() {
        // Success is ignored and errors are only logged. Nothing here touches LiveData, so no
        // main-thread hop is applied.
        compositeDisposable.add(episodeRepository.refreshEpisodeDigests().subscribe({
        }, {
            Timber.i(it)
        }))
    }

    fun loadEpisodeDigests() {
        episodeLoadError.value = false
        // Once episodeDigests holds a list, later calls set episodesVisible to false and do not
        // fetch again.
        if (episodeDigests.value != null) {
            episodesVisible.value = false
            return
        }
        // Set to true before the fetch. It turns false again if the fetch returns an empty list or
        // fails.
        episodesVisible.value = true

        compositeDisposable.add(episodeRepository.getEpisodeDigests()
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                episodeDigests.value = (it)
                if (it.isEmpty()) {
                    episodesVisible.value = false
                }
            }, {
                Timber.i(it)
                episodeLoadError.value = true
                episodesVisible.value = false
            }))
    }

    fun sendDeviceToken() {
        // The token is fetched first and then registered. The outcome is only logged.
        firebaseService.deviceToken().flatMapCompletable { token ->
            notificationRepository.registerDeviceToken(token)
        }.subscribe({
            Timber.d("Success post device token")
        }, {
            Timber.i(it)
        })
    }

    fun sendSnapshots() {
        compositeDisposable.add(sendSnapshotsUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Success send snapshots")
            }, {
                Timber.i(it)

                // Multiple Gold or multiple subscriptions take priority: navigateMain fires and
                // the gold-conflict check is skipped. Any other
                // BadReceiptSnapshotsRequestException without isGoldConflict is only logged.
                if (it is BadReceiptSnapshotsRequestException) {
                    if (it.hasMultipleGold || it.hasMultipleSubscriptions) {
                        Timber.d("Multiple Gold user")
                        navigateMain.call()
                        return@subscribe
                    }

                    if (it.isGoldConflict) {
                        Timber.d("UnableToResolveSubscriptionConflict Gold user")
                        goldConflictEvent.call()
                    }
                } else if (it is SubscriptionSynchronizationsException) {
                    // A synchronization failure carries its own navigation event, which is
                    // forwarded as is.
                    subscriptionEvent.value = it.event
                }
            })
        )
    }
}
