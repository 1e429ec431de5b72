/*
 * Fetches challenge panels from the repository on the io scheduler and maps each topic to a
 * ChallengeTopicItem. It publishes the result through LiveData with loading, error and maintenance
 * flags. Each loadChallenges call starts a new subscription, held until the view model is cleared.
 */
package com.torvera.android.torvera_tv.challenge.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.challenge.model.ChallengeTopicItem
import com.torvera.android.torvera_tv.core.data.repository.ChallengeRepository
import com.torvera.android.torvera_tv.core.util.AppSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class ChallengeViewModel @Inject constructor(
    private val challengeRepository: ChallengeRepository,
    private val appSchedulers: AppSchedulers
) : ViewModel() {

    private val topics = MutableLiveData<List<ChallengeTopicItem>>()
    private val loading = MutableLiveData(false)
    private val error = MutableLiveData(false)
    private val maintenance = MutableLiveData(false)

    /**
     * Clearing this in onCleared disposes pending loads, so their callbacks no longer write to the
     * LiveData.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
    }

    fun loadChallenges() {
        val disposable = challengeRepository
            .getChallengePanels()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .doOnSubscribe {
                loading.value = true
                error.value = false
                maintenance.value = false
            }
            .doFinally {
                loading.value = false
            }
            .subscribe({
                // If it.topics is empty, an empty list is still posted and replaces the previous
                // items.
                var items = listOf<ChallengeTopicItem>()
                for (topic in it.topics) {
                    items += ChallengeTopicItem.fromTopic(topic)
                }
                topics.value = items
            }, {
                // Any failure sets error, and only InMaintenanceException also sets maintenance.
                // The topics from an earlier success stay in place.
                error.value = true
                if (it is ChallengeRepository.InMaintenanceException) {
                    maintenance.value = true
                }
                Timber.e(it)
            })
        disposables.add(disposable)
    }

    fun getTopics() = topics

    fun getError() = error

    fun getMaintenance() = maintenance

    fun getLoading() = loading
}
