package app.episodedetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.repository.ArchiveEpisodeMovieClipRepository
import app.repository.EpisodeDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import shop.ArchiveClipDetail
import java.util.Formatter
import java.util.Locale
import java.util.Timer
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class ArchiveEpisodeMovieClipViewModel @Inject constructor(
	val repository: ArchiveEpisodeMovieClipRepository,
	val episodeDataSource: EpisodeDataSource
) : ViewModel() {
	
	var progressFraction: Float = 0f
	var tickCount: Int = 0
	var lastUpdateTime: Long = 0L
	var updateTimer: Timer? = null
	var stopped = false
	
	val timeBuilder = StringBuilder()
	/**
	 * The formatter appends into timeBuilder, so output accumulates unless the builder is cleared
	 * between uses.
	 */
	val timeFormatter = Formatter(timeBuilder, Locale.getDefault())
	
	val seekBarPosition = MutableStateFlow(0)
	val seekBarPositionFlow: StateFlow<Int> = seekBarPosition.asStateFlow()
	
	/**
	 * With no replay or buffer, a seek emitted while nothing collects is dropped, and emit waits
	 * for every active collector.
	 */
	val seekRequests = MutableSharedFlow<Long>()
	val seekRequestsFlow: SharedFlow<Long> = seekRequests.asSharedFlow()
	
	val clippingInfoState = MutableStateFlow<ClippingInfo?>(null)
	val clippingInfo = clippingInfoState
	
	val uiState = MutableLiveData(ArchiveEpisodeMovieClipUiState(false, false))
	
	val uiStateLiveData: LiveData<ArchiveEpisodeMovieClipUiState> = uiState
	
	/**
	 * Rendezvous channel: each event goes to exactly one collector, and send suspends until one
	 * receives it.
	 */
	private val eventChannel = Channel<Any>()
	val eventFlow = eventChannel.receiveAsFlow()
	
	val pendingEventState = MutableStateFlow<Any?>(null)
	val pendingEvent = pendingEventState
	
	private val errorChannel = Channel<Any>()
	val errorFlow = errorChannel.receiveAsFlow()

	/** The archive's stream and thumbnails (FetchArchiveDetailTask). */
	val archiveClipDetail = MutableStateFlow<ArchiveClipDetail?>(null)

	/** The id of the clip made last (ClipArchiveStreamingTask). */
	val streamingUrl = MutableStateFlow<String?>(null)

	/** Asks the user to agree to the special-time constraint before a clip is made. */
	val specialTimeAgreementRequest = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

	/** The id of each clip saved (SaveArchiveClipTask). */
	val clipSavedEvent = MutableSharedFlow<String>(extraBufferCapacity = 1)

	/** The player position (ms) the clip window was dragged to, and the seek it asks for. */
	var scrollPosition = 0L
	val scrollPositionFlow = MutableSharedFlow<Long>()
	
	/**
	 * Makes the clip of [episodeId] from [startTimeMillis] to [endTimeMillis]; [deletePermissionAgreeChecked] is the
	 * user's agreement to the special-time constraint (ClipArchiveStreamingTask).
	 */
	fun archive(episodeId: String, startTimeMillis: Long, endTimeMillis: Long, deletePermissionAgreeChecked: Boolean) {
		viewModelScope.launch {
			ClipArchiveStreamingTask(this@ArchiveEpisodeMovieClipViewModel, episodeId, startTimeMillis, endTimeMillis, deletePermissionAgreeChecked)()
		}
	}

	/**
	 * Cancels the timer so its scheduled tasks stop once the ViewModel is gone.
	 */
	override fun onCleared() {
		updateTimer?.cancel()
		updateTimer = null
	}
}
