/*
 * Holds the state for the episode list screen. The UiState sits in a Compose MutableState that
 * EpisodeListScreen.Content reads, and the repository's paging flow is cached in viewModelScope so
 * that collecting it again reuses loaded pages. Setting the alert flag happens outside this class,
 * through NotLoginAlertHandler, while setDismissNotLoginAlert clears it.
 */
package app.episodes.ui

import app.common.SchedulerProvider
import app.repository.EpisodeDataSource
import app.repository.UserDataSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import io.reactivex.disposables.CompositeDisposable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EpisodeListViewModel @Inject constructor(
  private val episodeRepository: EpisodeDataSource,
  private val userRepository: UserDataSource,
  private val appSchedulers: SchedulerProvider,
) : ViewModel() {

  private val disposables = CompositeDisposable()

  /**
   * With the structural equality policy, assigning a UiState equal to the current one does not
   * trigger recomposition.
   */
  val uiState: MutableState<EpisodeListScreen.UiState> =
    mutableStateOf(EpisodeListScreen.UiState(), structuralEqualityPolicy())

  /**
   * cachedIn shares one page cache for the view model's lifetime, so re-collecting after
   * recomposition does not restart loading.
   */
  val episodes = episodeRepository.observeEpisodeList()
    .cachedIn(viewModelScope)

  fun setDismissNotLoginAlert() {
    uiState.value = uiState.value.copy(isShowNotLoginAlert = false)
  }

  override fun onCleared() {
    disposables.dispose()
  }
}
