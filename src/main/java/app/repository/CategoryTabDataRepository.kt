/*
 * Fetches one category through the GraphQL client on the IO dispatcher and reshapes its nested
 * edge lists into five LiveContent sections in a fixed order: digests, related products, scheduled
 * lives, planning programs and ended programs. A missing edge list becomes an empty list, and null
 * edges or nodes are dropped. The digest and related-product groups are capped by the size of an
 * earlier group. Planning and ended programs are filtered against program ids already taken by
 * earlier sections. If the category itself cannot be read, the result is an empty list instead of
 * five empty sections.
 */
package app.repository

import api.QuavoLixGraphqlClient
import app.category.db.CategoryTabDao
import app.live.ProgramStatus
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import shop.EpisodeGuest
import shop.Episode2
import shop.LiveContent
import shop.Teacher2
import shop.V3Program
import shop.V3Recipe

class CategoryTabDataRepository(
    private val graphqlClient: QuavoLixGraphqlClient,
    private val categoryTabDao: CategoryTabDao
) : CategoryRepository {

    /**
     * Runs the whole call and mapping on Dispatchers.IO, so callers may invoke it from the main
     * thread.
     */
    override suspend fun fetchCategory(categoryId: String): List<LiveContent> =
        withContext(Dispatchers.IO) {
            val data = graphqlClient.getCategory(categoryId)

            // If getCategory returns null, or its node is null or not a category, the let block is
            // skipped and the method returns an empty list.
            data?.node?.onCategory ?.let { category ->
                // 卒アル（優遇）
                val digestContents = category.convertingArchiveEpisodes.edges
                    ?.mapNotNull { it?.node }
                    ?.map {
                        // An archive episode without teachers gets an empty teacher name and
                        // thumbnail URL.
                        LiveContent.Digest.Data(
                            episodeId = it.episodeFields.id,
                            specialVideoId = null,
                            startAt = it.episodeFields.startsAt,
                            teacherName = it.teachers.firstOrNull()?.teacherFields?.name.orEmpty(),
                            teacherThumbUrl = it.teachers.firstOrNull()?.teacherFields?.iconImageUrl.orEmpty(),
                            programName = it.program.programFields.title,
                            type = LiveContent.Digest.DigestType.FREE,
                            digestAnimationUrl = it.episodeFields.digestAnimationUrl,
                            thumbnailUrl = null,
                        )
                    } ?: emptyList()

                // 卒アル（無料）
                val freeContents = category.freeArchiveEpisodes.edges
                    ?.mapNotNull { it?.node }
                    ?.map {
                        // Free archives are mapped the same way as the preferred group, including
                        // the FREE type. They are kept in full and do not count toward the limit
                        // of 10.
                        LiveContent.Digest.Data(
                            episodeId = it.episodeFields.id,
                            specialVideoId = null,
                            startAt = it.episodeFields.startsAt,
                            teacherName = it.teachers.firstOrNull()?.teacherFields?.name.orEmpty(),
                            teacherThumbUrl = it.teachers.firstOrNull()?.teacherFields?.iconImageUrl.orEmpty(),
                            programName = it.program.programFields.title,
                            type = LiveContent.Digest.DigestType.FREE,
                            digestAnimationUrl = it.episodeFields.digestAnimationUrl,
                            thumbnailUrl = null,
                        )
                    } ?: emptyList()


                 // 卒アル（ゴールド）
                val goldContents = category.goldArchiveEpisodes.edges
                    ?.mapNotNull { it?.node }
                    ?.map {
                        LiveContent.Digest.Data(
                            episodeId = it.episodeFields.id,
                            specialVideoId = null,
                            startAt = it.episodeFields.startsAt,
                            teacherName = it.teachers.firstOrNull()?.teacherFields?.name.orEmpty(),
                            teacherThumbUrl = it.teachers.firstOrNull()?.teacherFields?.iconImageUrl.orEmpty(),
                            programName = it.program.programFields.title,
                            type = LiveContent.Digest.DigestType.GOLD,
                            digestAnimationUrl = it.episodeFields.digestAnimationUrl,
                            thumbnailUrl = null,
                        )
                    } ?: emptyList()

                // ミニ番組（スペシャルビデオ）
                val miniContents = category.specialVideos.edges
                    ?.mapNotNull { it?.node }
                    ?.map { node ->
                        val fields = node.specialVideoFields
                        // Special videos take their episode, teachers and program from the linked
                        // episode. They carry their own id and thumbnail and have no digest
                        // animation.
                        LiveContent.Digest.Data(
                            episodeId = node.episode.episodeFields.id,
                            specialVideoId = fields.id,
                            startAt = node.episode.episodeFields.startsAt?.minusMinutes(1),
                            teacherName = node.episode.teachers.firstOrNull()?.teacherFields?.name.orEmpty(),
                            teacherThumbUrl = node.episode.teachers.firstOrNull()?.teacherFields?.iconImageUrl.orEmpty(),
                            programName = node.episode.program.programFields.title,
                            type = LiveContent.Digest.DigestType.SPECIAL_VIDEO,
                            digestAnimationUrl = null,
                            thumbnailUrl = fields.thumbnailUrl,
                        )
                    } ?: emptyList()

                // Gold archives fill up to 10 digests together with the preferred ones
                val goldAndMiniContents = mutableListOf<LiveContent.Digest.Data>().apply {
                    // The gold quota is 10 minus the preferred count, floored at 0. For example, 7
                    // preferred digests leave room for 3 gold archives, while 12 preferred digests
                    // give -2, which is coerced to 0, so no gold archive is added. Special videos
                    // are never trimmed.
                    addAll(goldContents.take((10 - digestContents.size).coerceAtLeast(0)))
                    addAll(miniContents)
                    // Only the gold and special-video items are sorted, newest start first.
                    // Because Kotlin orders nulls below other values, items with a null startAt
                    // end up last.
                    sortByDescending { it.startAt }
                }

                // The final digest order is preferred archives, then free archives, each in
                // response order, then the sorted gold and special-video block.
                val digestContentsFinal = mutableListOf<LiveContent.Digest.Data>().apply {
                    addAll(digestContents)
                    addAll(freeContents)
                    addAll(goldAndMiniContents)
                }

                val scheduled = category.scheduledEpisodes.edges
                    ?.mapNotNull { it?.node }
                    ?.map { node ->
                        val e = node.episodeFields
                        val p = node.program.programFields
                        // The same teacher list is given to both the Episode2 and its nested
                        // V3Program.
                        val teachers = node.teachers.map { it.teacherFields }.map {
                            Teacher2(
                                id = it.id,
                                name = it.name,
                                iconImageUrl = it.iconImageUrl
                            )
                        }
                        val guests = node.guests.map { it.episodeGuestFields }.map {
                            EpisodeGuest(
                                id = it.id,
                                name = it.name
                            )
                        }

                        // hasArchive is always false for scheduled episodes.
                        Episode2(
                            id = e.id,
                            part = e.part,
                            title = e.title,
                            description = e.description,
                            coverImageUrl = e.coverImageUrl,
                            startsAt = e.startsAt,
                            endsAt = e.endsAt,
                            startedAt = e.startedAt,
                            endedAt = e.endedAt,
                            liveStatus = ProgramStatus.parse(
                                e.liveStatus.rawValue.lowercase(Locale.ROOT)
                            ),
                            episodeGuests = guests,
                            teachers = teachers,
                            isCancelled = e.isCancelled,
                            isSpecialLive = e.isSpecialLive,
                            hasArchive = false,
                            program = V3Program(
                                id = p.id,
                                title = p.title,
                                description = p.description,
                                coverImageUrl = p.coverImageUrl,
                                teachers = teachers,
                            )
                        )
                    } ?: emptyList()

                val planning = category.planningEpisodes.edges
                    ?.mapNotNull { it?.node }
                    ?.map { node ->
                        val p = node.program.programFields
                        val teachers = node.teachers.map { it.teacherFields }.map {
                            Teacher2(
                                id = it.id,
                                name = it.name,
                                iconImageUrl = it.iconImageUrl
                            )
                        }
                        // Planning programs carry the node's planningText and the program's latest
                        // recipes.
                        V3Program(
                            id = p.id,
                            title = p.title,
                            description = p.description,
                            coverImageUrl = p.coverImageUrl,
                            teachers = teachers,
                            planningText = node.planningText,
                            recipes = node.program.latestRecipes.map {
                                // The recipe image comes from the recipe node itself, while id,
                                // name and description come from its recipeFields.
                                V3Recipe(
                                    id = it.recipeFields.id,
                                    name = it.recipeFields.name,
                                    description = it.recipeFields.description,
                                    imageUrl = it.imageUrl,
                                )
                            }
                        )
                    } ?: emptyList()

                // These ids come from each scheduled episode's program and are used to keep the
                // same program from showing again in later sections.
                val scheduledIds = scheduled.map { it.program?.id }
                val planningContents =
                    planning.filter { scheduledIds.contains(it.id) == false }
                // These ids are taken after filtering, so ended programs are checked only against
                // the planning programs that are actually shown.
                val planningIds = planningContents.map { it.id }

                val endedArchives = category.endedArchivePrograms.edges
                    ?.mapNotNull { it?.node }
                    ?.map { node ->
                        val p = node.programFields
                        val teachers = node.teachers.map { it.teacherFields }.map {
                            Teacher2(
                                id = it.id,
                                name = it.name,
                                iconImageUrl = it.iconImageUrl
                            )
                        }
                        // Ended programs get their recipes but no planning text.
                        V3Program(
                            id = p.id,
                            title = p.title,
                            description = p.description,
                            coverImageUrl = p.coverImageUrl,
                            teachers = teachers,
                            recipes = node.latestRecipes.map {
                                V3Recipe(
                                    id = it.recipeFields.id,
                                    name = it.recipeFields.name,
                                    description = it.recipeFields.description,
                                    imageUrl = it.imageUrl,
                                )
                            }
                        )
                    } ?: emptyList()

                // An ended program is dropped if its id matches a scheduled or a remaining
                // planning program. As a result, no program id appears in more than one of the
                // three program sections.
                val endedContents = endedArchives.filter {
                    ! scheduledIds.contains(it.id) &&
                            ! planningIds.contains(it.id)
                }
                // Cafe lotteries become LIVE related items. Their title and cover come from the
                // episode's program, and their url comes from the lottery node.
                val cafeRelatedLiveContents = category.liveCafeLotteries.edges
                    ?.mapNotNull {it?.node}
                    ?.map {
                        LiveContent.RelatedLiveProduct.Data(
                            productId = "",
                            episodeId = it.episode.episodeFields.id,
                            title = it.episode.program.programFields.title,
                            coverImageUrl = it.episode.program.programFields.coverImageUrl,
                            teacherName = it.episode.teachers.firstOrNull()?.teacherFields?.name ?: "",
                            teacherThumbUrl = it.episode.teachers.firstOrNull()?.teacherFields?.iconImageUrl ?: "",
                            type = LiveContent.RelatedLiveProduct.RelatedLiveProductType.LIVE,
                            url = it.url,
                            )
                    } ?: emptyList()

                // Shop products may have no episode. In that case episodeId is null and the
                // teacher fields become empty strings. The cover is the product's first image, if
                // any.
                val shopRelatedLiveContents = category.specialShopProducts.edges
                    ?.mapNotNull { it?.node }
                    ?.map { node ->
                        LiveContent.RelatedLiveProduct.Data(
                            productId = node.specialShopProductFields.baseSpecialShopProductFields.id,
                            episodeId = node.episode?.episodeFields?.id,
                            title = node.specialShopProductFields.baseSpecialShopProductFields.name,
                            coverImageUrl = node.specialShopProductFields.images.firstOrNull()?.imageUrl ?: "",
                            teacherName = node.episode?.teachers?.firstOrNull()?.teacherFields?.name ?: "",
                            teacherThumbUrl = node.episode?.teachers?.firstOrNull()?.teacherFields?.iconImageUrl ?: "",
                            type = LiveContent.RelatedLiveProduct.RelatedLiveProductType.RELATED_LIVE,
                            url = null,
                        )
                    } ?: emptyList()

                // All cafe items are kept, and shop products only fill the remaining slots up to
                // 3. For example, 1 cafe item admits 2 shop products, while 4 cafe items admit
                // none, which still yields 4 items.
                val relatedContentsFinal = cafeRelatedLiveContents + shopRelatedLiveContents.take((3 - cafeRelatedLiveContents.size).coerceAtLeast(0))

                // All five sections are always returned in this order, even when their lists are
                // empty.
                listOf(
                    LiveContent.Digest(digestContentsFinal),
                    LiveContent.RelatedLiveProduct(relatedContentsFinal),
                    LiveContent.ScheduledLive(scheduled),
                    LiveContent.PlanningLive(planningContents),
                    LiveContent.Program(endedContents)
                )
            } ?: emptyList()
        }
}
