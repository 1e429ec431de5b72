/*
 * Loads a live event's stamp sets and the stamps of one set through StampRallyRepository, and
 * posts a chosen stamp. Results and status flags go out as LiveData, written from viewModelScope
 * coroutines. One-shot post outcomes go through SingleEventLiveData. loadStamps cancels any
 * earlier stamp load and caches fetched groups per stamp set id.
 */
package app.live.stamp

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.SingleEventLiveData
import app.live.StampType
import app.repository.StampRallyRepository
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.StampSet
import com.torvera.android.torvera_tv.core.data.model.Stamps
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class StampViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val liveRepository: StampRallyRepository
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private var stampsJob: Job? = null

    override fun onCleared() {
        // Coroutines launched here are cancelled by viewModelScope itself; only the Rx disposables
        // need clearing.
        disposables.clear()
    }

    /**
     * Once an id is cached, later loads for it reuse that list whatever limit they pass.
     */
    private val stampsCache = mutableMapOf<Int, List<Stamps>>()

    val loading = MutableLiveData<Boolean>()
    val loadError = MutableLiveData<Boolean>()
    val posting = MutableLiveData<Boolean>()

    val stampSets = MutableLiveData<List<StampSet>>()
    val stamps = MutableLiveData<List<StampViewData>>()
    val hasContinuousGm = MutableLiveData(false)
    val continuousGmLabel = MutableLiveData<String?>()

    val postedStamps = SingleEventLiveData<StampViewData>()
    val postFailure = SingleEventLiveData<Unit?>()

    init {
        // The value is read but not kept.
        context.resources.getBoolean(R.bool.is_debug_build)
    }

    fun loadStampSets(eventId: Int) {
        // Any non-null value skips the fetch, even for another eventId; a failed load leaves it
        // null, so calling again retries.
        if (stampSets.value != null) return

        loading.value = true
        loadError.value = false

        viewModelScope.launch {
            try {
                stampSets.value = liveRepository.getStampSets(eventId)
                loading.value = false
            } catch (t: Throwable) {
                Timber.e(t)
                loading.value = false
                loadError.value = true
            }
        }
    }

    fun loadStamps(stampSetId: Int, limit: Int) {
        // Cancelling keeps an older, slower load from overwriting stamps from a newer one; the
        // isActive checks below depend on it.
        stampsJob?.cancel()

        loading.value = true
        loadError.value = false
        // continuousGmLabel is not reset here, so it keeps the last label when the new set has no
        // such group.
        hasContinuousGm.value = false

        stampsJob = viewModelScope.launch {
            try {
                val stampSet = if (stampsCache.containsKey(stampSetId)) {
                    stampsCache[stampSetId]!!
                } else {
                    liveRepository.getStamps(stampSetId, limit)
                }.also {
                    stampsCache[stampSetId] = it
                }

                // Only the first group of this type supplies the label.
                val continuousGmStamps = stampSet.find { it.type == StampType.CONTINUOUS_GM_STAMPS }
                if (continuousGmStamps != null) {
                    hasContinuousGm.value = true
                    continuousGmLabel.value = continuousGmStamps.text
                }

                // Groups of UNKNOWN type are dropped and the rest are flattened in order: groups
                // of 3, UNKNOWN 2 and 1 stamps give 4 entries, each carrying its group's type and
                // postable flag.
                val groupedStamps = stampSet.filter {
                    it.type != StampType.UNKNOWN
                }
                val entities = mutableListOf<StampViewData>()

                for (groupedStamp in groupedStamps) {
                    val groupedEntities = groupedStamp.stampList.map { stamp ->
                        StampViewData(
                            stamp.id,
                            stampSetId,
                            stamp.thumbnailImageUrl,
                            stamp.imageUrl,
                            groupedStamp.type,
                            groupedStamp.postable,
                        )
                    }
                    entities.addAll(groupedEntities)
                }

                // Only publish results if this load was not replaced by a newer one
                if (isActive) stamps.value = entities
            } catch (t: Throwable) {
                Timber.e(t)
                // A cancellation also lands here, but isActive is then false, so a replaced load
                // publishes nothing.
                if (isActive) {
                    stamps.value = emptyList()
                    loadError.value = true
                }
            } finally {
                // A cancelled job leaves loading alone because the replacing load already set it
                // true.
                if (isActive) loading.value = false
            }
        }
    }

    fun postStamp(stampSetId: Int, stamp: StampViewData, timeMillis: Long) {
        viewModelScope.launch {
            try {
                liveRepository.postStamp(stampSetId, stamp.id, timeMillis)
                postedStamps.value = stamp
            } catch (t: Throwable) {
                Timber.e(t)
                // Failure is signalled by emitting null, since the event type is Unit?.
                postFailure.value = null
            } finally {
                posting.value = false
            }
        }
    }
}
