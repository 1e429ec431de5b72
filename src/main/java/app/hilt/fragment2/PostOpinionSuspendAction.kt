package app.hilt.fragment2

import com.torvera.android.torvera_tv.R
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Posts the current text, resets it and shows toast_opinion_message on success, logs and shows the
 * retry toast on failure.
 */
class PostOpinionSuspendAction(
    private val viewModel: PostOpinionViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            try {
                val opinionRepository = viewModel.opinionRepository
                val text = viewModel.uiState.value!!.text
                opinionRepository.postOpinion(text)
                // A failure while clearing the text or posting the toast is handled like a failed post.
                val uiState = viewModel.uiState.value!!
                viewModel.uiState.value = uiState.copy(text = "")
                viewModel.toastEvents.value = R.string.toast_opinion_message
            } catch (fail: Throwable) {
                Timber.e(fail)
                viewModel.toastEvents.value = R.string.toast_common_retry
            }
        } finally {
            // Reached after both success and a handled failure (and when logging or the retry
            // toast fails, before the exception propagates), so loading always ends false.
            val uiState = viewModel.uiState.value!!
            viewModel.uiState.value = uiState.copy(loading = false)
        }
    }
}
