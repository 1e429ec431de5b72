/*
 * Builds a TopPage from a single repository response: a category list, three tab sections, the
 * viewer and the cart. Where the response, a connection or an edge node is null, the result is an
 * empty list or a null value rather than an error. The digest tab is filled first with on-air
 * episodes, then topped up to four entries from converting-archive episodes and then free-archive
 * episodes. The IxroRix tab lists on-air episodes followed by scheduled ones, and the platinum tab
 * maps lottery entries.
 */
package app.usecase

import app.live.LiveContent2 as LiveContent
import app.live.ProgramStatus
import app.live.TopPage
import mapper.toV3Cart
import app.repository.ResultHandler
import shop.V3Category
import shop.Episode2
import shop.EpisodeGuest
import shop.Teacher2
import shop.User
import shop.V3Program

/**
 * Holds no state of its own, so each fetchState call depends only on what the repository returns.
 */
class GetTopPageUseCaseImpl(
    private val topRepository: ResultHandler,
) : StateSource {

    /**
     * Calls handle once per call, and every section below is derived from that one response, so
     * all parts of the page come from the same fetch.
     */
    override suspend fun fetchState(): TopPage {
        val response = topRepository.handle()
        // Null edges and nodes without categoryFields are dropped; categories are not sorted here
        // and keep the order of the response.
        val categories = response?.categories?.edges?.mapNotNull {
            it?.node?.categoryFields?.let { categoryFields ->
                V3Category(
                    sortNo = categoryFields.sortNo,
                    id = categoryFields.id,
                    name = categoryFields.name,
                )
            }
        } ?: emptyList()

        // ダイジェスト
        val digestItems = response?.onAirEpisodes?.edges?.mapNotNull { it?.node }?.map {
            // An on-air episode with no live streaming gets a null liveUrl. Only the first
            // teacher's name is shown, and it is blank when there are no teachers.
            LiveContent.Digest.DigestItem(
                programId = it.program.programFields.id,
                episodeId = it.episodeFields.id,
                title = it.episodeFields.title,
                type = LiveContent.Digest.DigestType.LIVE,
                teacherName = it.teachers.firstOrNull()?.teacherFields?.name.orEmpty(),
                liveUrl = it.liveStreamings.firstOrNull()?.previewStreamingUrl,
                startsAt = it.episodeFields.startsAt,
                isSpecialLive = it.episodeFields.isSpecialLive,
                programName = it.program.programFields.title,
            )
        }?.toMutableList() ?: mutableListOf()

        val remainingItems = 4 - digestItems.size
        // Converting-archive items are placed ahead of free-archive items, so they claim the
        // remaining slots first. Both get type FREE and carry digestAnimationUrl rather than
        // liveUrl.
        val remainingDigestItems = (response?.convertingArchiveEpisodes?.edges?.mapNotNull { it?.node }?.map {
            LiveContent.Digest.DigestItem(
                programId = it.program.programFields.id,
                episodeId = it.episodeFields.id,
                title = it.episodeFields.title,
                type = LiveContent.Digest.DigestType.FREE,
                teacherName = it.teachers.firstOrNull()?.teacherFields?.name.orEmpty(),
                digestAnimationUrl = it.episodeFields.digestAnimationUrl,
                startsAt = it.episodeFields.startsAt,
                isSpecialLive = it.episodeFields.isSpecialLive
            )
        }.orEmpty()) + (response?.freeArchiveEpisodes?.edges?.mapNotNull { it?.node }?.map {
            LiveContent.Digest.DigestItem(
                programId = it.program.programFields.id,
                episodeId = it.episodeFields.id,
                title = it.episodeFields.title,
                type = LiveContent.Digest.DigestType.FREE,
                teacherName = it.teachers.firstOrNull()?.teacherFields?.name.orEmpty(),
                digestAnimationUrl = it.episodeFields.digestAnimationUrl,
                startsAt = it.episodeFields.startsAt,
                isSpecialLive = it.episodeFields.isSpecialLive,
            )
        }.orEmpty())
        // Example: with 1 on-air, 2 converting and 5 free episodes there are 3 slots, so both
        // converting items and the first free item are appended, giving 4 in total.
        digestItems.addAll(remainingDigestItems.take(remainingItems.coerceAtLeast(0)))

        val digest = LiveContent.Digest(
            dataList = digestItems
        )

        // On-air episodes come first, followed by scheduled episodes. Both lists are mapped to
        // Episode2, but only scheduled episodes carry guests.
        val ixroRix = LiveContent.IxroRix(
            dataList = response?.onAirEpisodes?.edges?.mapNotNull { it?.node }?.map {
                Episode2(
                    program = V3Program(
                        id = it.program.programFields.id,
                        title = it.program.programFields.title,
                        description = it.program.programFields.description,
                        coverImageUrl = it.program.programFields.coverImageUrl
                    ),
                    id = it.episodeFields.id,
                    part = it.episodeFields.part,
                    title = it.episodeFields.title,
                    description = it.episodeFields.description,
                    coverImageUrl = it.episodeFields.coverImageUrl,
                    startsAt = it.episodeFields.startsAt,
                    endsAt = it.episodeFields.endsAt,
                    startedAt = it.episodeFields.startedAt,
                    endedAt = it.episodeFields.endedAt,
                    liveStatus = ProgramStatus.parse(it.episodeFields.liveStatus.rawValue.lowercase()),
                    episodeGuests = listOf(),
                    teachers = it.teachers.map { teacher ->
                        Teacher2(
                            id = teacher.teacherFields.id,
                            name = teacher.teacherFields.name,
                            null,
                            null,
                            iconImageUrl = teacher.teacherFields.iconImageUrl,
                        )
                    },
                    isCancelled = it.episodeFields.isCancelled,
                    isSpecialLive = it.episodeFields.isSpecialLive,
                )
            }.orEmpty().plus(
                response?.scheduledEpisodes?.edges?.mapNotNull { it?.node }?.map {
                    // Guest ids are taken from each guest's position in the list ("0", "1", ...),
                    // so they are unique only within this episode.
                    Episode2(
                        program = V3Program(
                            id = it.program.programFields.id,
                            title = it.program.programFields.title,
                            description = it.program.programFields.description,
                            coverImageUrl = it.program.programFields.coverImageUrl
                        ),
                        id = it.episodeFields.id,
                        part = it.episodeFields.part,
                        title = it.episodeFields.title,
                        description = it.episodeFields.description,
                        coverImageUrl = it.episodeFields.coverImageUrl,
                        startsAt = it.episodeFields.startsAt,
                        endsAt = it.episodeFields.endsAt,
                        startedAt = it.episodeFields.startedAt,
                        endedAt = it.episodeFields.endedAt,
                        liveStatus = ProgramStatus.parse(it.episodeFields.liveStatus.rawValue.lowercase()),
                        episodeGuests = it.guests.mapIndexed { index, guest ->
                            EpisodeGuest(
                                id = index.toString(),
                                name = guest.episodeGuestFields.name,
                            )
                        },
                        teachers = it.teachers.map { teacher ->
                            Teacher2(
                                id = teacher.teacherFields.id,
                                name = teacher.teacherFields.name,
                                null,
                                null,
                                iconImageUrl = teacher.teacherFields.iconImageUrl,
                            )
                        },
                        isCancelled = it.episodeFields.isCancelled,
                        isSpecialLive = it.episodeFields.isSpecialLive,
                    )
                }.orEmpty()
            )
        )

        // Produces one item per lottery node, using the lottery's own url and time window. The
        // cover and title come from the linked episode's program, and the teacher name and
        // thumbnail fall back to empty strings when the episode has no teachers.
        val platinum = LiveContent.PlatinumLive(
            dataList = response?.liveCafeLotteries?.edges?.mapNotNull { it?.node }?.map {
                LiveContent.PlatinumLive.PlatinumLiveItem(
                    episodeId = it.episode.episodeFields.id,
                    episodeStartsAt = it.episode.episodeFields.startsAt,
                    title = it.episode.program.programFields.title,
                    coverImageUrl = it.episode.program.programFields.coverImageUrl,
                    teacherName = it.episode.teachers.firstOrNull()?.teacherFields?.name.orEmpty(),
                    teacherThumbUrl = it.episode.teachers.firstOrNull()?.teacherFields?.iconImageUrl.orEmpty(),
                    url = it.url,
                    startsAt = it.startsAt,
                    endsAt = it.endsAt,
                )
            }.orEmpty()
        )

        // The tabs are listed in a fixed order, and all three are present even when their dataList
        // is empty.
        val topTabItems = listOf(
            digest,
            ixroRix,
            platinum,
        )

        // Stays null when the response, the viewer or its userFields is missing. The field
        // useFirebaseAuthentication maps to useFirebaseAuth.
        val viewer = response?.viewer?.userFields?.let {
            User(
                id = it.id,
                name = it.name,
                iconImageUrl = it.iconImageUrl,
                gold = it.gold,
                platinum = it.platinum,
                identityProviders = it.identityProviders,
                useFirebaseAuth = it.useFirebaseAuthentication,
            )
        }
        // The cart is null unless the response carries specialShopOrderFields under
        // onSpecialShopOrder; when present it is converted with toV3Cart.
        val cart = response?.cart?.onSpecialShopOrder?.specialShopOrderFields?.toV3Cart()
        return TopPage(
            categories = categories,
            topTabItems = topTabItems,
            viewer = viewer,
            cart = cart,
        )
    }
}
