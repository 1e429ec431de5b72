package app.main

class DeleteArchiveCommentsCoroutine(private val viewModel: MainViewModel) {
    /**
     * Failures are logged and swallowed, so callers never receive an exception.
     */
    suspend operator fun invoke() {
        try {
            viewModel.episodeRepository.syncEpisodes()
        } catch (throwable: Throwable) {
            Lf.a_2.e(throwable)
        }
    }
}
