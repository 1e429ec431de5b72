/*
 * Loads the archive screen's panels from the repository, folds the mixed list of panel types into
 * one Panels value and publishes it through LiveData. loadPanels runs one Rx chain: buildPanels
 * maps the repository result, delivery moves to the main thread, and the loading, refreshing and
 * retryPending flags are set around the subscription. A failed load sets retryPending, so the next
 * loadPanels call also turns on refreshing. Each subscription is held in one composite that
 * onCleared clears.
 */
package com.torvera.android.torvera_tv.ui.archive_panels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.ui.archive.ArchiveEpisodeItem
import com.torvera.android.torvera_tv.core.data.model.ArchivePanel
import com.torvera.android.torvera_tv.core.data.model.EpisodeDigest
import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.data.repository.ArchivePanelRepository
import com.torvera.android.torvera_tv.core.util.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ArchivePanelsViewModel(
    context: Context,
    private val repository: ArchivePanelRepository
) : ViewModel() {
    /**
     * Read once at construction; the cover size is passed as both the first and third size
     * argument below.
     */
    private val coverImageSize = context.resources.getInteger(R.integer.cover_image_size)
    private val bannerImageSize = context.resources.getInteger(R.integer.banner_image_size)

    val panels = MutableLiveData<Panels>()
    val refreshing = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val retryPending = SingleLiveEvent<Boolean>()
    val banners = SingleLiveEvent<List<ArchivePanel.Banner>>()

    private val disposables = CompositeDisposable()

    fun loadPanels() {
        val disposable = repository.getArchivePanels(
            coverImageSize,
            bannerImageSize,
            coverImageSize
        )
            .map { panels: List<ArchivePanel> ->
                buildPanels(panels)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnSubscribe runs on the subscribing thread, so loadPanels must be called on
                // the main thread for these direct value writes.
                loading.value = true
                // a reload after a failed load shows the refresh indicator
                if (retryPending.value == true) refreshing.value = true
                // Reset so a later successful load does not show the refresh indicator again.
                retryPending.value = false
            }
            .doFinally {
                // doFinally runs after success, error or disposal, so both indicators are reset in
                // each case.
                loading.value = false
                refreshing.value = false
            }
            .subscribe({ p ->
                panels.value = p
                banners.value = p.banners
            }, { t: Throwable ->
                k.a.a.i(t)
                // Records the failure for the next loadPanels call.
                retryPending.value = true
            })
        disposables.add(disposable)
    }


    private fun buildPanels(archivePanels: List<ArchivePanel>): Panels {
        // Each category starts empty, so a missing panel yields an empty list; if one panel type
        // appears twice, the later one replaces the earlier.
        var bannerList = emptyList<ArchivePanel.Banner>()
        var digestList = emptyList<EpisodeDigest>()
        var endedEpList = emptyList<ArchiveEpisodeItem>()
        var goldEpList = emptyList<ArchiveEpisodeItem>()
        var goldProgramList = emptyList<Program>()
        archivePanels.forEach {
            when (it) {
                is ArchivePanel.BannerCarousel -> bannerList = it.banners
                is ArchivePanel.EpisodeDigestPanel -> digestList = it.digests
                is ArchivePanel.EndedEpisodes -> endedEpList =
                    it.episodes.map(ArchiveEpisodeItem.converter::fromEndedEpisode)
                is ArchivePanel.FreeArchivedEpisodes -> goldEpList =
                    it.episodes.map(ArchiveEpisodeItem.converter::fromFreeEpisode)
                is ArchivePanel.GoldArchivedPrograms -> goldProgramList = it.programs
            }
        }
        return Panels(
            banners = bannerList,
            digests = digestList,
            endedEpisodes = endedEpList,
            freeEpisodes = goldEpList,
            programs = goldProgramList
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the pending load stops its callbacks from writing LiveData after the ViewModel
        // is gone.
        disposables.clear()
    }

    data class Panels(
        val banners: List<ArchivePanel.Banner>,
        val digests: List<EpisodeDigest>,
        val endedEpisodes: List<ArchiveEpisodeItem>,
        val freeEpisodes: List<ArchiveEpisodeItem>,
        val programs: List<Program>
    )
}
