/*
 * Turns tabToggle off by publishing a copy of the current UI state.
 */
package app.episode

internal class HideProgressAction(
    private val viewModel: ProgramDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.mutableUiState.value = viewModel.getUiState().copy(tabToggle = false)
    }
}
