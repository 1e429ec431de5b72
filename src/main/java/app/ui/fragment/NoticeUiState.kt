/*
 * Loading, error and empty flags for the notice screen; each starts false.
 */
package app.ui.fragment

data class NoticeUiState(
    val isEmpty: Boolean = false,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
)
