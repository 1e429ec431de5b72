/*
 * Loads stamp sets and stamps from LiveRepository for a live view and posts a chosen stamp, with
 * results, progress and errors published as LiveData on the main thread. Stamp lists are cached in
 * memory per stamp set id, so returning to a set skips the repository. Only one stamp load is
 * active at a time because each loadStamps call disposes the previous one. All subscriptions also
 * go into a shared CompositeDisposable that onCleared clears.
 */
package com.torvera.android.torvera_tv.ui.live.stamp

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.StampSet
import com.torvera.android.torvera_tv.core.data.model.StampType
import com.torvera.android.torvera_tv.core.data.model.Stamps
import com.torvera.android.torvera_tv.core.data.repository.LiveRepository
import com.torvera.android.torvera_tv.core.util.SingleLiveEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber

class StampViewModel(context: Context, private val liveRepository: LiveRepository) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Keyed by stamp set id and filled after each successful loadStamps; entries stay for the life
     * of the view model.
     */
    private val stampCache = mutableMapOf<Int, List<Stamps>>()
    /**
     * Holds the latest stamp load so the next loadStamps call can cancel it before starting
     * another.
     */
    private var disposable: Disposable? = null

    val loading = MutableLiveData<Boolean>()
    val stampLoadError = MutableLiveData<Boolean>()
    val posting = MutableLiveData<Boolean>()
    val stampSets = MutableLiveData<List<StampSet>>()
    val stamps = MutableLiveData<List<StampItem>>()
    val continuousGmStamp = MutableLiveData<Boolean>(false)
    val currentStampName = MutableLiveData<String>()
    val selectedStamp = SingleLiveEvent<StampItem>()
    val postError = SingleLiveEvent<Void?>()
    private val landscape = context.resources.getBoolean(R.bool.landscape)

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun loadStampSets(page: Int) {
        // Stamp sets are fetched only once; after an error stampSets stays null, so calling again
        // retries.
        if (stampSets.value != null) {
            return
        }
        compositeDisposable.add(liveRepository.getStampSets(page)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loading.value = true
                stampLoadError.value = false
            }
            .subscribe({
                stampSets.value = it
                loading.value = false
            }, {
                Timber.i(it)
                loading.value = false
                stampLoadError.value = true
            })
        )
    }

    fun loadStamps(stampSetId: Int, page: Int) {
        // Cancelling here stops a slower response for a previously chosen set from overwriting
        // stamps for the newly chosen one.
        disposable?.dispose()

        // Stamps already fetched for a set are served from the cache
        val item: Single<List<Stamps>> = if (stampCache.containsKey(stampSetId)) {
            Single.just(stampCache.getValue(stampSetId))
        } else {
            liveRepository.getStamps(stampSetId, page)
        }
        disposable = item.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loading.value = true
                stampLoadError.value = false
                // Reset on every load and set back to true only when the result contains a
                // CONTINUOUS_GM_STAMPS group.
                continuousGmStamp.value = false
            }
            .doFinally {
                loading.value = false
            }
            .subscribe({
                // Storing the list means the next call for this set uses Single.just instead of
                // the repository.
                stampCache[stampSetId] = it
                val stampSet = it.firstOrNull { stampSet -> stampSet.type == StampType.CONTINUOUS_GM_STAMPS }
                if (stampSet != null) {
                    continuousGmStamp.value = true
                    currentStampName.value = stampSet.name
                }
                // Groups of type UNKNOWN are dropped and the rest are flattened in order; for
                // example groups of 3, UNKNOWN 4 and 2 stamps give 5 StampItems, each tagged with
                // the set id, its group's type and its group id.
                stamps.value = it.filter { stampSet -> stampSet.type != StampType.UNKNOWN }
                    .flatMap { element ->
                        element.stamps.map { stamp ->
                            StampItem.create(stampSetId, stamp, element.type, element.id)
                        }
                    }
            }, {
                Timber.i(it)
                stamps.value = emptyList()
                stampLoadError.value = true
            })
        // Added to the composite as well, so onCleared cancels a load that is still running.
        compositeDisposable.add(disposable!!)
    }

    fun postStamp(stampSetId: Int, stamp: StampItem, time: Long) {
        compositeDisposable.add(liveRepository.postStamp(stampSetId, stamp.id, time)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                posting.value = true
            }
            .doFinally {
                posting.value = false
            }
            .subscribe({
                Timber.d("Complete post stamp")
                // Fires only after the repository call completes; on failure postError fires
                // instead, with no payload.
                selectedStamp.value = stamp
            }, {
                Timber.i(it)
                postError.call()
            })
        )
    }
}
