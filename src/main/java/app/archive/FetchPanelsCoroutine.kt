package app.archive

import kotlinx.coroutines.CoroutineScope

/**
 * The archive fragment's refresh body, run in the
 * view model's scope, which loads the archive panels.
 */
internal class FetchPanelsCoroutine(private val viewModel: ArchivePanelsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchPanels()
}
