/*
 * Counts timer ticks in a shared counter. While the count is below 150, it is published as the
 * seek bar position. At exactly 150, a seek request for offset is emitted, and above 150 the task
 * cancels itself.
 */
package app.episodedetail

import androidx.lifecycle.viewModelScope
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class SeekBarTimerTask(
	private val viewModel: ArchiveEpisodeMovieClipViewModel,
	private val counter: Ref.IntRef,
	private val offset: Long
) : TimerTask() {
	
	override fun run() {
		if (viewModel.stopped) {
			cancel()
		}
		
		counter.element++
		
		when {
			counter.element > 150 -> {
				cancel()
			}
			counter.element == 150 -> {
				viewModel.viewModelScope.launch { viewModel.seekRequests.emit(offset) }
			}
			else -> {
				viewModel.viewModelScope.launch { viewModel.seekBarPosition.value = counter.element }
			}
		}
	}
}
