/*
 * Turns tabToggle on by publishing a copy of the current UI state.
 */
package app.episode

internal class ShowProgressAction(
    private val viewModel: ProgramDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.mutableUiState.value = viewModel.getUiState().copy(tabToggle = true)
    }
}
