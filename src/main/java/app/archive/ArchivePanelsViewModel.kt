/*
 * Loads the archive screen's panels from the repository and exposes them to the UI through
 * LiveData. fetchPanels asks PanelsRepository for a list of panels of mixed kinds, and buildPanels
 * folds that list into one Panels value with a list for each kind. The result is posted to panels,
 * and its banners are also sent through banners. Failures are logged and reported through
 * errorEvent, and both loading flags are cleared on every exit path.
 */
package app.archive

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.SingleEventLiveData
import app.episode.card.EpisodeCardCommon
import app.repository.PanelsRepository
import com.torvera.android.torvera_tv.core.data.model.ArchivePanel
import com.torvera.android.torvera_tv.core.data.model.EpisodeDigest
import com.torvera.android.torvera_tv.core.data.model.Program
import timber.log.Timber
import com.torvera.android.torvera_tv.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
internal class ArchivePanelsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val repository: PanelsRepository,
) : ViewModel() {

    /**
     * Holds the last Panels that was built successfully, and keeps its previous value when a fetch
     * fails.
     */
    val panels = MutableLiveData<Panels>()
    /**
     * This class only sets these two flags to false; setting them to true is left to whoever
     * starts a fetch.
     */
    val isLoading = MutableLiveData<Boolean>()
    val isRefreshing = MutableLiveData<Boolean>()
    /**
     * Set to true each time fetchPanels catches a throwable.
     */
    val errorEvent = SingleEventLiveData<Boolean>()

    /**
     * Both counts are read once from integer resources at construction and reused for every fetch.
     */
    private val pageSize: Int = context.resources.getInteger(R.integer.episode_page_size)
    private val gridSpanCount: Int = context.resources.getInteger(R.integer.archive_panel_span_count)

    /**
     * Carries the same banner list that is stored in panels, emitted right after panels is
     * updated.
     */
    val banners = SingleEventLiveData<List<ArchivePanel.Banner>>()

    /**
     * Setting a LiveData value directly must happen on the main thread, so call this from a
     * coroutine on the main dispatcher.
     */
    internal suspend fun fetchPanels() {
        try {
            val archivePanels =
                buildPanels(
                    this,
                    repository.getArchivePanels(
                        pageSize,
                        gridSpanCount,
                        pageSize,
                    ),
                )
            // panels is updated before banners, so an observer of banners can already read the
            // matching panels value.
            panels.value = archivePanels
            banners.value = archivePanels.banners
        } catch (throwable: Throwable) {
            // Any throwable from the repository or from buildPanels ends up here, and panels and
            // banners keep their earlier values.
            Timber.e(throwable)
            errorEvent.value = true
        } finally {
            // Runs after both success and failure, so the loading indicators are always cleared.
            isRefreshing.value = false
            isLoading.value = false
        }
    }

    internal companion object {
        /**
         * Walks the list once and gives each panel kind its own slot. If a kind appears twice,
         * only its last occurrence is kept, and a missing kind stays an empty list. Example: a
         * BannerCarousel with two banners plus an EndedEpisodes with one episode gives two banners
         * and one ENDED card, with empty digests, free episodes and programs.
         */
        private fun buildPanels(
            viewModel: ArchivePanelsViewModel,
            panels: List<ArchivePanel>,
        ): Panels {
            var banners = emptyList<ArchivePanel.Banner>()
            var episodeDigests = emptyList<EpisodeDigest>()
            var endedEpisodes = emptyList<EpisodeCardCommon>()
            var freeArchivedEpisodes = emptyList<EpisodeCardCommon>()
            var goldArchivedPrograms = emptyList<Program>()
            for (panel in panels) {
                // Ended and free archived episodes are mapped to the same EpisodeCardCommon fields
                // and differ only in episodeType, ENDED or ARCHIVE.
                when (panel) {
                    is ArchivePanel.BannerCarousel -> banners = panel.banners

                    is ArchivePanel.EpisodeDigests -> episodeDigests = panel.episodeDigests

                    is ArchivePanel.EndedEpisodes ->
                        endedEpisodes =
                            panel.episodes.map { episode ->
                                EpisodeCardCommon(
                                        id = episode.id,
                                        title = episode.title,
                                        part = episode.part,
                                        coverImageUrl = episode.coverImageUrl,
                                        startsAt = episode.startsAt,
                                        endsAt = episode.endsAt,
                                        contentsPermission = episode.contentsPermission,
                                        program = episode.program,
                                        teachers = episode.teachers,
                                        promotionalText = episode.promotionalText,
                                        episodeType = EpisodeCardCommon.EpisodeType.ENDED,
                                )
                            }

                    is ArchivePanel.FreeArchivedEpisodes ->
                        freeArchivedEpisodes =
                            panel.episodes.map { episode ->
                                EpisodeCardCommon(
                                        id = episode.id,
                                        title = episode.title,
                                        part = episode.part,
                                        coverImageUrl = episode.coverImageUrl,
                                        startsAt = episode.startsAt,
                                        endsAt = episode.endsAt,
                                        contentsPermission = episode.contentsPermission,
                                        program = episode.program,
                                        teachers = episode.teachers,
                                        promotionalText = episode.promotionalText,
                                        episodeType = EpisodeCardCommon.EpisodeType.ARCHIVE,
                                )
                            }

                    is ArchivePanel.GoldArchivedPrograms ->
                        goldArchivedPrograms = panel.programs
                }
            }
            return Panels(
                banners = banners,
                digests = episodeDigests,
                endedEpisodes = endedEpisodes,
                freeEpisodes = freeArchivedEpisodes,
                programs = goldArchivedPrograms,
            )
        }
    }

    /**
     * Every field is a non-null list that is empty when its panel was absent.
     */
    data class Panels(
        val banners: List<ArchivePanel.Banner>,
        val digests: List<EpisodeDigest>,
        val endedEpisodes: List<EpisodeCardCommon>,
        val freeEpisodes: List<EpisodeCardCommon>,
        val programs: List<Program>,
    )
}
