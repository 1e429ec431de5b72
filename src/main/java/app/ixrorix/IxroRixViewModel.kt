/*
 * Supplies the screen with the repository's paging flow. The flow is cached in viewModelScope, so
 * recompositions and configuration changes reuse loaded pages instead of restarting the load.
 */
package app.ixrorix

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository.LiveCafeOrdersPager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class IxroRixViewModel @Inject constructor(
  private val ixroRixRepository: LiveCafeOrdersPager,
) : ViewModel() {

  private val _uiState: MutableState<IxroRixScreen.UiState> =
    mutableStateOf(IxroRixScreen.UiState())

  /**
   * getPager runs once per view model instance, and cachedIn shares that single load among all
   * collectors.
   */
  val scheduleState = ixroRixRepository.getPager().cachedIn(viewModelScope)
}
