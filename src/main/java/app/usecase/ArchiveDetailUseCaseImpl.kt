/*
 * Fetches an episode through the data source, expects the archive-detail query shape, and maps it
 * into one V3ArchiveDetail holding the viewer and the episode. The viewer fields copy straight
 * into User; the episode's streamings, special videos and recipes are mapped element by element,
 * keeping list order and size. String-coded fields become app enums along the way: orientation,
 * streaming destination and variant priority. Missing data is a hard failure: check throws
 * IllegalStateException naming the episode id, and a null ingredient name, quantity or step text
 * throws at its !! operator.
 */
package app.usecase

import app.live.EpisodeOrientation
import app.live.Priority
import app.graphql.operations.ArchiveDetailQuery
import app.repository.EpisodeDataSource
import com.torvera.android.torvera_tv.core.data.model.Ingredient
import com.torvera.android.torvera_tv.core.data.model.Step
import com.torvera.android.torvera_tv.core.data.model.VariantStream
import shop.Destination
import shop.V3ArchiveDetail
import shop.V3Recipe
import shop.User

class ArchiveDetailUseCaseImpl(
    private val episodeRepository: EpisodeDataSource,
) : ArchiveDetailUseCase {

    /**
     * Suspends only for the repository fetch; everything after it is synchronous mapping.
     */
    override suspend fun invoke(episodeId: String): V3ArchiveDetail {
        // The cast to a nullable Data lets a null response through to the check below, while a
        // non-null response of another type throws ClassCastException here.
        val data = episodeRepository.fetchEpisodeAuthor(episodeId) as ArchiveDetailQuery.Data?
        val episode = data?.node?.onEpisode
        // check throws IllegalStateException, whereas the episode-detail mapper uses require; past
        // this line data and episode are smart-cast to non-null for the builder below.
        check(data != null && episode != null) { "episode is null, episodeId: $episodeId" }
        // Recipes here leave four positional slots and the last one null and force ingredient and
        // step texts with !!, so one missing text fails the whole call, whereas the episode-detail
        // mapper substitutes empty strings.
        return V3ArchiveDetail(
            user = data.viewer.userFields.let { fields ->
                User(
                    id = fields.id,
                    name = fields.name,
                    iconImageUrl = fields.iconImageUrl,
                    gold = fields.gold,
                    platinum = fields.platinum,
                    identityProviders = fields.identityProviders,
                )
            },
            episode = V3ArchiveDetail.Episode(
                id = episode.episodeFields.id,
                isSpecialLive = episode.episodeFields.isSpecialLive,
                socialShareText = episode.socialShareText,
                orientation = EpisodeOrientation.parse(episode.episodeFields.orientation.rawValue),
                hasSpecialTime = episode.hasSpecialTime,
                hasStudioView = episode.hasStudioView,
                hasRecipeCardProduct = episode.hasRecipeCardProduct,
                viewerCanClip = episode.viewerCanClip,
                canClip = episode.canClip,
                archiveCommentsUrl = episode.archiveCommentsUrl,
                archiveStartOffset = episode.archiveStartOffset,
                archiveStreamings = episode.archiveStreamings.map {
                    // Each archive streaming becomes one Streaming entry in the same order, with
                    // its id and URL copied unchanged.
                    V3ArchiveDetail.Episode.Streaming(
                        id = it.archiveStreamingFields.id,
                        name = when ((it.archiveStreamingFields.streamingType.rawValue)) {
                            // Unrecognised streaming types fall back to UNKNOWN instead of
                            // failing; only a raw value equal to MAIN's or STUDIO_VIEW's value
                            // maps to that destination.
                            Destination.MAIN.value -> Destination.MAIN
                            Destination.STUDIO_VIEW.value -> Destination.STUDIO_VIEW
                            else -> Destination.UNKNOWN
                        },
                        streamingUrl = it.archiveStreamingFields.streamingUrl,
                        maxWidth = it.maxWidth,
                        maxHeight = it.maxHeight,
                        variantStreams = it.variantStreams?.map { i ->
                            VariantStream(
                                name = Priority.from((i.variantStreamFields.name)),
                                bandwidth = i.variantStreamFields.bandwidth,
                            )
                        },
                    )
                },
                specialVideos = episode.specialVideos.map { item ->
                    V3ArchiveDetail.Episode.SpecialVideo(
                        id = item.specialVideoFields.id,
                        streamingUrl = item.specialVideoFields.streamingUrl,
                        thumbnailUrl = item.specialVideoFields.thumbnailUrl,
                        maxWidth = item.maxWidth,
                        maxHeight = item.maxHeight,
                        variantStreams = item.variantStreams?.map { i ->
                            VariantStream(
                                name = Priority.from((i.variantStreamFields.name)),
                                bandwidth = i.variantStreamFields.bandwidth,
                            )
                        },
                    )
                },
                recipes = episode.recipes.map { item ->
                    V3Recipe(
                        id = item.recipeFields.id,
                        name = item.recipeFields.name,
                        description = item.recipeFields.description,
                        imageUrl = item.imageUrl,
                        null,
                        null,
                        null,
                        null,
                        ingredients = item.ingredients.map { ingredient ->
                            Ingredient(
                                position = ingredient.ingredientFields.position,
                                name = ingredient.ingredientFields.name!!,
                                quantity = ingredient.ingredientFields.quantity!!,
                            )
                        },
                        steps = item.steps.map { step ->
                            Step(
                                position = step.stepFields.position,
                                text = step.stepFields.text!!,
                            )
                        },
                        serving = item.serving,
                        tips = item.tips,
                        null,
                    )
                },
            ),
        )
    }
}
