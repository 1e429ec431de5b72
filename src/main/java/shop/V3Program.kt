/*
 * Immutable data holder for a program's details, with its episodes split into ended, scheduled,
 * on-air and converting lists. It also keeps paging state for ended episodes, related recipes and
 * products, and order counts keyed by string.
 */
package shop

/**
 * teachers and endedEpisodes default to null, the other lists to empty; all other fields default
 * to null.
 */
data class V3Program(
    val id: String,
    val title: String,
    val description: String,
    val coverImageUrl: String,
    val teachers: List<Teacher2>? = null,
    val endedEpisodes: List<Episode2>? = null,
    val scheduledEpisodes: List<Episode2> = emptyList(),
    val onAirEpisodes: List<Episode2> = emptyList(),
    val convertingEpisodes: List<Episode2>? = null,
    val hasNextPageOfEndedEpisodes: Boolean? = null,
    val endCursorOfEndedEpisodes: String? = null,
    val planningText: String? = null,
    val recipes: List<V3Recipe>? = null,
    val specialShopProducts: List<SpecialShopProduct>? = null,
    val recipeCardProducts: List<RecipeCardProduct>? = null,
    val orderItems: Map<String, Int> = emptyMap(),
    val latestEpisode: Episode2? = null,
    val nextEpisode: Episode2? = null,
) {

    /**
     * Provides a ready-made instance that needs no arguments.
     */
    companion object {
        /**
         * Only the four required fields and teachers are given values here. teachers is an empty
         * list rather than null, and endedEpisodes is null, the same as its default, so every
         * other field keeps its declared default.
         */
        val defaultInstance = V3Program(
            id = "1",
            title = "M!LK チアーズキッチン",
            description = "description",
            coverImageUrl = "https://img.media.example/images/teachers_icon_image/w=500/10410.jpg?1654604117",
            teachers = emptyList(),
            endedEpisodes = null
        )
    }
}
