/*
 * Holds the form's typed text and whether a post is in progress.
 */
package app.hilt.fragment2

data class PostOpinionUiState(
    var text: String = "",
    val loading: Boolean = false
)
