/*
 * Fetches panel lists from QuavoLixApi and turns them into the item lists the app shows, running
 * each fetch inside the context returned by CoroutineScopeProvider.getScope. For the archive
 * screen, each panel's type string decides which payload is kept. Panels whose payload is null or
 * whose type is not recognised are dropped. For the top screen, panels become HomeItem values, and
 * on-air entries also produce schedule copies that are spliced in after the last on-air or
 * carousel item. A final pass then adds date headers and at most one divider, and no state is kept
 * between calls.
 */
package app.repository

import api.QuavoLixApi
import app.common.CoroutineScopeProvider
import app.live.HomeItem
import app.ui.formatAbbreviated
import com.torvera.android.torvera_tv.core.data.model.ArchivePanel
import java.time.Duration
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.withContext

/**
 * Holds only the API client and the scope provider; every list is built locally per call, so no
 * result depends on an earlier call.
 */
class PanelsDataRepository(
    private val quavoLixService: QuavoLixApi,
    private val appDispatchers: CoroutineScopeProvider
) : PanelsRepository {
    /**
     * Returns archive panels in server order, one entry per recognised panel with a non-null
     * payload; an empty response gives an empty list.
     */
    override suspend fun getArchivePanels(
        rank: Int,
        width: Int,
        height: Int
    ): List<ArchivePanel> = withContext(appDispatchers.getScope()) {
        val array = mutableListOf<ArchivePanel>()
        val panels = quavoLixService.getArchivePanels(rank, width, height)
        panels.panels.forEach {
            // return@forEach moves on to the next panel, so a panel typed ended_episodes whose
            // endedEpisodes is null adds nothing; types other than the five listed match no branch
            // and are skipped.
            when (it.type) {
                "ended_episodes" -> ArchivePanel.EndedEpisodes(it.endedEpisodes ?: return@forEach)
                    .let(array::add)
                "banner_carousel" -> (it.bannerCarousel ?: return@forEach).let(array::add)
                "free_archived_episodes" -> (it.freeArchivedEpisodes ?: return@forEach).let(array::add)
                "gold_archived_programs" -> (it.goldArchivedPrograms ?: return@forEach).let(array::add)
                "episode_digests" -> ArchivePanel.EpisodeDigests(
                    episodeDigests = it.episodeDigests ?: return@forEach
                ).let(array::add)
            }
        }
        // Copies the builder into a separate read-only list, so the returned value does not share
        // the mutable list.
        array.toList()
    }

    /**
     * Main items collect in array and on-air schedule copies in archives; the two are merged
     * afterwards and then decorated with headers and a divider.
     */
    override suspend fun getTopPanels(
        width1: Int,
        width2: Int,
        width3: Int
    ): List<HomeItem> = withContext(appDispatchers.getScope()) {
        val array = mutableListOf<HomeItem>()
        // The API takes seven widths: width1 goes in positions one, two, four, five and six,
        // width2 in position three and width3 in position seven.
        val panels = quavoLixService.getTopPanels(width1, width1, width2, width1, width1, width1, width3)
        val archives = mutableListOf<HomeItem>()

        panels.panels.forEach {
            when (it.type) {
                "planning_episode" -> {
                    // Planning items take only the first teacher's name; a missing program or
                    // teacher list becomes an empty string.
                    val p = it.planningEpisode ?: return@forEach
                    HomeItem.PlanningEpisode(
                        id = p.id,
                        title = p.title,
                        programFullTitle = p.program?.fullTitle ?: "",
                        teacherName = p.teachers?.firstOrNull()?.name ?: "",
                        coverImageUrl = p.coverImageUrl,
                        planningText = p.planningText,
                        visibility = p.visibilityType,
                        promotionalText = p.promotionalText
                    ).let { item -> array.add(item) }
                }
                "on_air_episode" -> {
                    // Program and first-teacher fields are read once here because both the on-air
                    // item and its schedule copy below use them.
                    val p = it.onAirEpisode ?: return@forEach
                    val program = p.program
                    val teacher = p.teachers?.firstOrNull()
                    val title = program?.title ?: ""
                    val fullTitle = program?.fullTitle ?: ""
                    val description = program?.description ?: ""
                    val teacherImage = teacher?.iconImageUrl ?: ""
                    val teacherName = teacher?.name ?: ""
                    HomeItem.OnAirEpisode(
                        id = p.id,
                        title = p.title,
                        part = p.part,
                        programTitle = title,
                        programFullTitle = fullTitle,
                        programDescription = description,
                        teacherIconUrl = teacherImage,
                        teacherName = teacherName,
                        coverImageUrl = p.coverImageUrl,
                        commentCount = p.commentCount.formatAbbreviated(),
                        userCount = p.userCount.formatAbbreviated(),
                        isBanner = false,
                        contentsPermission = p.contentsPermission,
                        promotionalText = p.promotionalText
                    ).let { item -> array.add(item) }
                    // The same episode also yields a schedule entry, which is kept aside in
                    // archives rather than array, has isLate fixed to false and uses the teacher's
                    // profileImageUrl instead of iconImageUrl.
                    HomeItem.UpcomingEpisode(
                        id = p.id,
                        title = p.title,
                        part = p.part,
                        programTitle = title,
                        programFullTitle = fullTitle,
                        programDescription = description,
                        coverImageUrl = p.coverImageUrl,
                        startsAt = p.startsAt,
                        endsAt = p.endsAt,
                        teacherImageUrl = teacher?.profileImageUrl ?: "",
                        teacherName = teacherName,
                        status = p.status,
                        isLate = false,
                        visibility = p.visibilityType,
                        contentsPermission = p.contentsPermission,
                        promotionalText = p.promotionalText
                    ).let(archives::add)
                }
                "on_air_banner" -> {
                    val p = it.onAirBanner ?: return@forEach
                    val program = p.program
                    val teacher = p.teachers?.firstOrNull()
                    val title = program?.title ?: ""
                    val fullTitle = program?.fullTitle ?: ""
                    val description = program?.description ?: ""
                    val teacherImage = teacher?.iconImageUrl ?: ""
                    val teacherName = teacher?.name ?: ""
                    // Same mapping as on_air_episode; isBanner being true is the only field that
                    // differs between the two.
                    HomeItem.OnAirEpisode(
                        id = p.id,
                        title = p.title,
                        part = p.part,
                        programTitle = title,
                        programFullTitle = fullTitle,
                        programDescription = description,
                        teacherIconUrl = teacherImage,
                        teacherName = teacherName,
                        coverImageUrl = p.coverImageUrl,
                        commentCount = p.commentCount.formatAbbreviated(),
                        userCount = p.userCount.formatAbbreviated(),
                        isBanner = true,
                        contentsPermission = p.contentsPermission,
                        promotionalText = p.promotionalText
                    ).let { item -> array.add(item) }
                    HomeItem.UpcomingEpisode(
                        id = p.id,
                        title = p.title,
                        part = p.part,
                        programTitle = title,
                        programFullTitle = fullTitle,
                        programDescription = description,
                        teacherImageUrl = teacher?.profileImageUrl ?: "",
                        teacherName = teacherName,
                        coverImageUrl = p.coverImageUrl,
                        startsAt = p.startsAt,
                        endsAt = p.endsAt,
                        status = p.status,
                        isLate = false,
                        visibility = p.visibilityType,
                        contentsPermission = p.contentsPermission,
                        promotionalText = p.promotionalText
                    ).let(archives::add)
                }
                "upcoming_episode" -> {
                    val p = it.upcomingEpisode ?: return@forEach
                    val program = p.program
                    val teacher = p.teachers?.firstOrNull()
                    // True when startsAt is before now: at 10:00 an episode starting at 09:30
                    // gives a duration of minus 30 minutes, so isLate is true; a start of exactly
                    // now gives zero, which is not negative.
                    val isPreviousSchedule = Duration.between(OffsetDateTime.now(), p.startsAt).isNegative
                    HomeItem.UpcomingEpisode(
                        id = p.id,
                        title = p.title,
                        part = p.part,
                        programTitle = program?.title ?: "",
                        programFullTitle = program?.fullTitle ?: "",
                        programDescription = program?.description ?: "",
                        coverImageUrl = p.coverImageUrl,
                        startsAt = p.startsAt,
                        endsAt = p.endsAt,
                        teacherImageUrl = teacher?.profileImageUrl ?: "",
                        teacherName = teacher?.name ?: "",
                        status = p.status,
                        isLate = isPreviousSchedule,
                        visibility = p.visibilityType,
                        contentsPermission = p.contentsPermission,
                        promotionalText = p.promotionalText
                    ).let { item -> array.add(item) }
                }
                "banner_carousel" -> {
                    val p = it.bannerCarousel ?: return@forEach
                    HomeItem.BannerCarousel(
                        banners = p.banners.map { banner ->
                            HomeItem.Banner(
                                id = banner.id,
                                imageUrl = banner.imageUrl,
                                url = banner.url
                            )
                        }
                    ).let { item -> array.add(item) }
                }
            }
        }

        // archives keeps the panel order of on-air episodes and banners and is inserted as one
        // block.
        if (!archives.isEmpty()) {
            // Insert the schedule entries of on-air episodes after the last on-air episode or banner carousel
            array.indexOfLast { it is HomeItem.OnAirEpisode || it is HomeItem.BannerCarousel }.also {
                // If the last match is at index 2 in a five-item array, archives are inserted from
                // index 3, ahead of the former items 3 and 4; when neither type is present,
                // archives are not added at all.
                if (it != -1) array.addAll(it + 1, archives)
            }
        }

        val list = mutableListOf<HomeItem>()
        // day is not reset by other item kinds, so a planning item between two same-day episodes
        // does not repeat the header.
        var day: OffsetDateTime? = null
        // Copies array into list, putting an UpcomingDate header before an upcoming episode
        // whenever its day differs from the previous upcoming one, and a Divider before only the
        // first PlanningEpisode.
        array.forEach { item ->
            when (item) {
                is HomeItem.UpcomingEpisode -> {
                    // Episodes at 10:00 and 18:00 on the same day share one header, and the next
                    // one on the following day gets a new header; truncation keeps the offset, and
                    // equality on OffsetDateTime also compares offsets.
                    val date = item.startsAt.truncatedTo(ChronoUnit.DAYS)
                    if (day != date) {
                        day = date
                        list.add(HomeItem.UpcomingDate(date))
                    }
                }
                is HomeItem.PlanningEpisode -> HomeItem.Divider().takeUnless { list.any { it is HomeItem.Divider } }?.let(list::add)
                else -> {}
            }
            // Every original item is kept; headers and the divider are only placed in front of it.
            list.add(item)
        }
        list.toList()
    }
}
