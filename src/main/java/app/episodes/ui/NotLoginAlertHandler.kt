/*
 * A callback that shows the not-logged-in dialog when given true. A value of false is ignored, so
 * only the dialog's dismiss clears the flag.
 */
package app.episodes.ui

class NotLoginAlertHandler(
  private val viewModel: EpisodeListViewModel,
) : (Boolean) -> Unit {
  override fun invoke(value: Boolean) {
    if (value) {
      val state = viewModel.uiState.value
      viewModel.uiState.value = state.copy(
        isShowNotLoginAlert = value
      )
    }
  }
}
