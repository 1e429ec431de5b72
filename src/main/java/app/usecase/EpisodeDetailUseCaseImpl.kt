/*
 * Fetches an episode's detail and maps it into a pair of the viewer and an Episode2 that nests the
 * guests, teachers, the program with its first page of ended episodes, and the recipes. Unlike the
 * archive mapper, missing episode data throws IllegalArgumentException through require, and null
 * ingredient or step texts become empty strings rather than failing. Only the first archive
 * streaming and the first special video are kept, as a URL and an id. Each recipe also carries its
 * first special shop product, whose global id is parsed into a plain id string.
 */
package app.usecase

import app.analytics2.ComposeUtils
import app.live.ProgramStatus
import app.graphql.operations.EpisodeDetailQuery
import app.repository.EpisodeDataSource
import com.torvera.android.torvera_tv.core.data.model.Ingredient
import com.torvera.android.torvera_tv.core.data.model.Step
import shop.Episode2
import shop.EpisodeGuest
import shop.Teacher2
import shop.User
import shop.V3Program
import shop.V3Recipe

class EpisodeDetailUseCaseImpl(
    private val episodeRepository: EpisodeDataSource,
) : EpisodeDetailUseCase {

    /**
     * Suspends only for the fetch; the rest is synchronous mapping that throws rather than
     * returning partial data.
     */
    override suspend fun invoke(episodeId: String): Pair<User, Episode2> {
        // A null response, or one without an episode node, reaches the require check; a non-null
        // response of another type throws ClassCastException at the cast.
        val data = episodeRepository.fetchEpisodeDetail(episodeId) as EpisodeDetailQuery.Data?
        val episode = data?.node?.onEpisode
        // require throws IllegalArgumentException carrying the episode id; past it, data and
        // episode are non-null.
        require(data != null && episode != null) { "episode is null, episodeId: $episodeId" }
        // The viewer's User is built first and joined to the episode with to, giving a Pair whose
        // first is the User and whose second is the Episode2.
        return data.viewer.userFields.let { fields ->
            User(
                id = fields.id,
                name = fields.name,
                iconImageUrl = fields.iconImageUrl,
                gold = fields.gold,
                platinum = fields.platinum,
                identityProviders = fields.identityProviders,
            )
        } to Episode2(
            id = episode.episodeFields.id,
            part = episode.episodeFields.part,
            title = episode.episodeFields.title,
            description = episode.episodeFields.description,
            coverImageUrl = episode.episodeFields.coverImageUrl,
            startsAt = episode.episodeFields.startsAt,
            endsAt = episode.episodeFields.endsAt,
            startedAt = episode.episodeFields.startedAt,
            endedAt = episode.episodeFields.endedAt,
            liveStatus = ProgramStatus.parse(episode.episodeFields.liveStatus.rawValue),
            archivedVideoUrl = episode.archiveStreamings.firstOrNull()?.archiveStreamingFields?.streamingUrl,
            specialVideoId = episode.specialVideos.firstOrNull()?.specialVideoFields?.id,
            hasArchive = episode.hasArchive,
            viewerHasSubscribed = episode.viewerHasSubscribed,
            hasSpecialVideo = episode.hasSpecialVideo,
            hasPlatinumVideo = episode.hasPlatinumVideo,
            hasSpecialTime = episode.hasSpecialTime,
            hasStudioView = episode.hasStudioView,
            hasRecipeCardProduct = episode.hasRecipeCardProduct,
            canClip = episode.canClip,
            viewerCanClip = episode.viewerCanClip,
            shareUrl = episode.shareUrl,
            socialShareText = episode.socialShareText,
            episodeGuests = episode.guests.map {
                // Guests keep their server order, and only id and name are copied.
                EpisodeGuest(
                    id = it.episodeGuestFields.id,
                    name = it.episodeGuestFields.name,
                )
            },
            teachers = episode.teachers.map {
                // coverImageUrl is always null here because only the icon URL is read from the
                // teacher fields.
                Teacher2(
                    id = it.teacherFields.id,
                    name = it.teacherFields.name,
                    introduction = it.teacherFields.introduction,
                    coverImageUrl = null,
                    iconImageUrl = it.teacherFields.iconImageUrl,
                )
            },
            isCancelled = episode.episodeFields.isCancelled,
            isSpecialLive = episode.episodeFields.isSpecialLive,
            program = episode.program.let { program ->
                V3Program(
                    id = program.programFields.id,
                    title = program.programFields.title,
                    description = program.programFields.description,
                    coverImageUrl = program.programFields.coverImageUrl,
                    null,
                    endedEpisodes = program.episodes.edges?.mapNotNull {
                        // Null edges and edges with a null node are dropped, so the list can be
                        // shorter than the page; a null edges list leaves endedEpisodes null
                        // rather than empty, while hasNextPage and endCursor are copied unchanged.
                        it?.node
                    }?.map {
                        // Ended episodes are built with fewer fields than the main one: liveStatus
                        // goes through fromLiveStatus on the enum rather than parse on its raw
                        // value, teachers are always empty, and omitted fields take Episode2's
                        // defaults.
                        Episode2(
                            id = it.episodeFields.id,
                            part = it.episodeFields.part,
                            title = it.episodeFields.title,
                            description = it.episodeFields.description,
                            coverImageUrl = it.episodeFields.coverImageUrl,
                            startsAt = it.episodeFields.startsAt,
                            endsAt = it.episodeFields.endsAt,
                            startedAt = it.episodeFields.startedAt,
                            endedAt = it.episodeFields.endedAt,
                            liveStatus = ProgramStatus.fromLiveStatus(it.episodeFields.liveStatus),
                            episodeGuests = it.guests.map { item ->
                                EpisodeGuest(
                                    id = item.episodeGuestFields.id,
                                    name = item.episodeGuestFields.name,
                                )
                            },
                            teachers = emptyList(),
                            isCancelled = it.episodeFields.isCancelled,
                            isSpecialLive = it.episodeFields.isSpecialLive,
                        )
                    },
                    hasNextPageOfEndedEpisodes = program.episodes.pageInfo.hasNextPage,
                    endCursorOfEndedEpisodes = program.episodes.pageInfo.endCursor,
                    latestEpisode = null,
                    nextEpisode = null,
                )
            },
            recipes = episode.recipes.map { item ->
                val specialShopProductName = item.specialShopProducts.map { itemProduct ->
                    itemProduct.specialShopProductFields.baseSpecialShopProductFields.name
                }.firstOrNull()
                // hasSpecialShopProduct depends on the name, so a first product with a null name
                // gives false even though its id is still set. With products P1 and P2, name and
                // id both come from P1; with none, the name and id stay null and the flag false.
                V3Recipe(
                    id = item.recipeFields.id,
                    name = item.recipeFields.name,
                    description = item.recipeFields.description,
                    imageUrl = item.imageUrl,
                    null,
                    null,
                    hasSpecialShopProduct = specialShopProductName != null,
                    specialShopProductName = specialShopProductName,
                    specialShopProductId = item.specialShopProducts.firstOrNull()?.let { ComposeUtils.parseGlobalId(it.specialShopProductFields.baseSpecialShopProductFields.id).toString() },
                    ingredients = item.ingredients.map { ingredient ->
                        Ingredient(
                            position = ingredient.ingredientFields.position,
                            name = ingredient.ingredientFields.name.orEmpty(),
                            quantity = ingredient.ingredientFields.quantity.orEmpty(),
                        )
                    },
                    steps = item.steps.map { step ->
                        Step(
                            position = step.stepFields.position,
                            text = step.stepFields.text.orEmpty(),
                        )
                    },
                    serving = item.serving,
                    tips = item.tips,
                    history = null,
                )
            },
        )
    }
}
